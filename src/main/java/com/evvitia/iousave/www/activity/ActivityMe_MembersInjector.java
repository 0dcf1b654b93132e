/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityMe; injectMembers
 * fetches it from the Provider and the static setter assigns it.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityMe_MembersInjector implements dagger.MembersInjector<ActivityMe> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityMe_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        // Only the Provider is kept; no factory is obtained until injectMembers runs.
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityMe instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(ActivityMe instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
