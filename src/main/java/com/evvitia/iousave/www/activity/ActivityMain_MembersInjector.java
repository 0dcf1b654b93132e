/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of an ActivityMain, fetching
 * it from a Provider held since construction.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityMain_MembersInjector implements dagger.MembersInjector<ActivityMain> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityMain_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityMain instance) {
        // Fetching and assigning are split so the static setter can also be called with a factory
        // obtained elsewhere.
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(ActivityMain instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
