/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of an ActivityProxy, taking
 * the same Provider-then-setter path as the other injectors in this package.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityProxy_MembersInjector implements dagger.MembersInjector<ActivityProxy> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityProxy_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityProxy instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * The target field cannot be private, since this class assigns it directly from elsewhere in
     * the same package.
     */
    public static void injectViewModelFactory(ActivityProxy instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
