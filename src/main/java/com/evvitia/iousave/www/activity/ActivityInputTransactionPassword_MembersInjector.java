/*
 * Injects a ViewModelProvider.Factory into the factory field of an
 * ActivityInputTransactionPassword; injectMembers resolves it from the Provider kept since
 * construction and delegates the write to the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityInputTransactionPassword_MembersInjector implements dagger.MembersInjector<ActivityInputTransactionPassword> {
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityInputTransactionPassword_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityInputTransactionPassword instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }


    /**
     * The parameter is named viewModelFactory but lands in the field named factory, so renaming
     * either side means editing this assignment.
     */
    public static void injectViewModelFactory(ActivityInputTransactionPassword instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }

}
