/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityVerificationCode,
 * resolving it from a Provider each time injectMembers is called.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityVerificationCode_MembersInjector implements dagger.MembersInjector<ActivityVerificationCode> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityVerificationCode_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityVerificationCode instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * Static, so a factory already in hand can be assigned without building an injector or a
     * Provider.
     */
    public static void injectViewModelFactory(ActivityVerificationCode instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
