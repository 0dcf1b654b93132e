/*
 * Injects a ViewModelProvider.Factory into the factory field of an
 * ActivityAgreementIntermediateService: injectMembers pulls one factory from the stored Provider
 * and hands it to the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityAgreementIntermediateService_MembersInjector implements dagger.MembersInjector<ActivityAgreementIntermediateService> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityAgreementIntermediateService_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityAgreementIntermediateService instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * Writes straight to the field, so the field must stay visible within this package; callers
     * already holding a factory can use this without a Provider.
     */
    public static void injectViewModelFactory(ActivityAgreementIntermediateService instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
