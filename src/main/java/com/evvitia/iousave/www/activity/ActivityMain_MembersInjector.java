package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityMain_MembersInjector implements dagger.MembersInjector<ActivityMain> {

    public static void injectViewModelFactory(ActivityMain instance, ViewModelProvider.Factory viewModelFactory) {
        // Assigns the factory unchecked. The field must remain package-visible.
        instance.viewModelFactory = viewModelFactory;
    }
}
