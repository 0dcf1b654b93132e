package com.evvitia.iousave.www.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityDagger_MembersInjector<T extends ViewDataBinding> implements dagger.MembersInjector<BaseActivityDagger<T>> {

    public static <T extends ViewDataBinding> void injectFragmentInjector(BaseActivityDagger<T> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // Stores the fragment injector as given, null included. The field must stay visible to
        // this package.
        instance.fragmentInjector = fragmentInjector;
    }
}
