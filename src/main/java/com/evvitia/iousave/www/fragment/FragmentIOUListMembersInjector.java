package com.evvitia.iousave.www.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class FragmentIOUListMembersInjector implements dagger.a_2<FragmentIOUList> {
    /**
     * Assigns the field directly, so factory must stay visible to this package.
     */
    public static void injectViewModelFactory(FragmentIOUList fragmentIOUList, ViewModelProvider.Factory factory) {
        fragmentIOUList.factory = factory;
    }
}
