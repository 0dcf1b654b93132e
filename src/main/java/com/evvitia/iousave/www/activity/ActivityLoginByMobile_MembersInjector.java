package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityLoginByMobile_MembersInjector implements dagger.MembersInjector<ActivityLoginByMobile> {

    public static void injectViewModelFactory(ActivityLoginByMobile instance, ViewModelProvider.Factory viewModelFactory) {
        // Assigns the factory as given with no null check. The field must be reachable from this
        // package.
        instance.viewModelFactory = viewModelFactory;
    }
}
