package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivitySettings_MembersInjector implements dagger.MembersInjector<ActivitySettings> {

    public static void injectFactory(ActivitySettings instance, ViewModelProvider.Factory factory) {
        // Assigns the factory as given, null included. The field must stay package-visible.
        instance.factory = factory;
    }
}
