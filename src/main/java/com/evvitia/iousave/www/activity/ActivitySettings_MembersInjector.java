/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivitySettings: injectMembers
 * gets one from the stored Provider and passes it to the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivitySettings_MembersInjector implements dagger.MembersInjector<ActivitySettings> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivitySettings_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivitySettings instance) {
        // Nothing else in this class sets the field, so the activity sees a factory from here only
        // after this call has run.
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(ActivitySettings instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
