package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityNoticeList_MembersInjector implements dagger.MembersInjector<ActivityNoticeList> {

    public static void injectFactory(ActivityNoticeList instance, ViewModelProvider.Factory factory) {
        // Assigns the factory unchecked. The field must stay visible to this package.
        instance.factory = factory;
    }
}
