package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityAgreementIntermediateService_MembersInjector implements dagger.MembersInjector<ActivityAgreementIntermediateService> {

    public static void injectFactory(ActivityAgreementIntermediateService instance, ViewModelProvider.Factory factory) {
        // Stores the factory exactly as passed. The field must remain package-visible.
        instance.factory = factory;
    }
}
