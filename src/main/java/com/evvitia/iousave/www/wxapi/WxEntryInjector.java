package com.evvitia.iousave.www.wxapi;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Stores the factory in WXEntryActivity.viewModelFactory. A null argument is stored unchanged.
 */
public final class WxEntryInjector {

    public static void injectViewModelFactory(WXEntryActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
