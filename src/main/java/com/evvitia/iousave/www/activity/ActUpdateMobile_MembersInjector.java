/*
 * Sets the viewModelFactory field of an ActUpdateMobile from a Provider of
 * ViewModelProvider.Factory; injectMembers fetches the factory and passes it to the static setter,
 * which does the only write.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActUpdateMobile_MembersInjector implements dagger.MembersInjector<ActUpdateMobile> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActUpdateMobile_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActUpdateMobile instance) {
        // The Provider is asked at each injection, not at construction, so resolution waits until
        // an instance is injected.
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(ActUpdateMobile instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
