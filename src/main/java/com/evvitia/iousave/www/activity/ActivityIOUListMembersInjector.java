package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Assigns the factory field directly, so ActivityIOUList.factory must stay assignable from this
 * package.
 */
public final class ActivityIOUListMembersInjector implements dagger.a_2<ActivityIOUList> {

    public static void injectViewModelFactory(ActivityIOUList instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
