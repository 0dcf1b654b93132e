/*
 * Injects a ViewModelProvider.Factory into the factory field of an ActivityNoticeList via a
 * Provider resolved on each injectMembers call.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityNoticeList_MembersInjector implements dagger.MembersInjector<ActivityNoticeList> {

    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ActivityNoticeList_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ActivityNoticeList instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns without checks, so a null factory passed by the caller is stored as is.
     */
    public static void injectViewModelFactory(ActivityNoticeList instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
