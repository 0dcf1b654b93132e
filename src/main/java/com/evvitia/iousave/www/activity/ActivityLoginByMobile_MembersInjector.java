/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityLoginByMobile,
 * resolving it from a stored Provider each time injectMembers runs.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityLoginByMobile_MembersInjector implements dagger.MembersInjector<ActivityLoginByMobile> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityLoginByMobile_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityLoginByMobile instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * The only write to the field in this class; the activity's field keeps whatever it held
     * before until this runs.
     */
    public static void injectViewModelFactory(ActivityLoginByMobile instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
