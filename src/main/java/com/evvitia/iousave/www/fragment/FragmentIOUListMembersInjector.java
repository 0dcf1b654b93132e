/*
 * Dagger members injector that fills FragmentIOUList's factory field. injectMembers fetches a
 * ViewModelProvider.Factory from the provider on each call and passes it to the static helper,
 * which assigns the field and can also be called directly with a factory already in hand.
 */
package com.evvitia.iousave.www.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class FragmentIOUListMembersInjector implements dagger.MembersInjector<FragmentIOUList> {
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public FragmentIOUListMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(FragmentIOUList instance) {
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectViewModelFactory(FragmentIOUList fragmentIOUList, ViewModelProvider.Factory factory) {
        fragmentIOUList.factory = factory;
    }
}
