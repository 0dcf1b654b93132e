package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActUpdateMobile_MembersInjector implements dagger.MembersInjector<ActUpdateMobile> {

    public static void injectViewModelFactory(ActUpdateMobile instance, ViewModelProvider.Factory viewModelFactory) {
        // Assigns the factory with no null check. The field needs package access.
        instance.viewModelFactory = viewModelFactory;
    }
}
