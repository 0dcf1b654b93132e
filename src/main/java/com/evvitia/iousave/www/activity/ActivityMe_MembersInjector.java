package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityMe_MembersInjector implements dagger.MembersInjector<ActivityMe> {

    public static void injectFactory(ActivityMe instance, ViewModelProvider.Factory factory) {
        // Stores the factory as given, null included. The field needs package access.
        instance.factory = factory;
    }
}
