package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityVerificationCode_MembersInjector implements dagger.MembersInjector<ActivityVerificationCode> {

    public static void injectFactory(ActivityVerificationCode instance, ViewModelProvider.Factory factory) {
        // Stores the factory unchecked. The field needs package access.
        instance.factory = factory;
    }
}
