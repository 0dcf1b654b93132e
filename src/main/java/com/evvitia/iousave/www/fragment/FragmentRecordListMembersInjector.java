/*
 * Dagger members injector for FragmentRecordList. injectMembers fetches a
 * ViewModelProvider.Factory from the provider on each call and passes it to the static helper,
 * which writes it into the fragment's viewModelFactory field. Because the field is assigned
 * directly, it must stay accessible from this package.
 */
package com.evvitia.iousave.www.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class FragmentRecordListMembersInjector implements dagger.MembersInjector<FragmentRecordList> {
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public FragmentRecordListMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(FragmentRecordList instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(FragmentRecordList fragmentRecordList, ViewModelProvider.Factory
            factory) {
        fragmentRecordList.viewModelFactory = factory;
    }
}
