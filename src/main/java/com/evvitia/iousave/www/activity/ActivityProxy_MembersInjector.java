package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityProxy_MembersInjector implements dagger.MembersInjector<ActivityProxy> {

    public static void injectViewModelFactory(ActivityProxy instance, ViewModelProvider.Factory viewModelFactory) {
        // Stores the factory as passed with no null check. The field needs package access.
        instance.viewModelFactory = viewModelFactory;
    }
}
