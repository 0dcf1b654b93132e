package com.evvitia.iousave.www.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class FragmentRecordListMembersInjector implements dagger.a_2<FragmentRecordList> {
    /**
     * Assigns the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(FragmentRecordList fragmentRecordList, ViewModelProvider.Factory
            factory) {
        fragmentRecordList.viewModelFactory = factory;
    }
}
