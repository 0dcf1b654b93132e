/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityLogin through dagger's
 * MembersInjector contract.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityLogin_MembersInjector implements dagger.MembersInjector<ActivityLogin> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityLogin_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityLogin instance) {
        // One get() per call, so injecting the same activity twice overwrites the field with
        // whatever the Provider returns the second time.
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(ActivityLogin instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
