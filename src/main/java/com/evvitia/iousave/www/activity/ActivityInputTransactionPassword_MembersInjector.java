package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ActivityInputTransactionPassword_MembersInjector implements dagger.MembersInjector<ActivityInputTransactionPassword> {

    /**
     * Stores the factory exactly as passed, null included. The field must stay package-visible.
     */
    public static void injectViewModelFactory(ActivityInputTransactionPassword instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }

}
