package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityLogin_MembersInjector implements dagger.MembersInjector<ActivityLogin> {

    public static void injectViewModelFactory(ActivityLogin instance, ViewModelProvider.Factory viewModelFactory) {
        // Stores the factory as passed, null included. The field needs package access.
        instance.factory = viewModelFactory;
    }
}
