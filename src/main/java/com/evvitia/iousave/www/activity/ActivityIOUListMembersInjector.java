/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityIOUList. injectMembers
 * takes a value from the provider on every call.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityIOUListMembersInjector implements dagger.MembersInjector<ActivityIOUList> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityIOUListMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityIOUList instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * This static form lets a caller assign a factory it already holds, without going through the
     * provider.
     */
    public static void injectViewModelFactory(ActivityIOUList instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
