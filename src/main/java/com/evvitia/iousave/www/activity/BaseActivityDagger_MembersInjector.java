/*
 * Injects a DispatchingAndroidInjector<Fragment> into the dispatchingAndroidInjector field of any
 * BaseActivityDagger, whatever its ViewDataBinding type; injectMembers takes it from the stored
 * Provider and the static setter assigns it.
 */
package com.evvitia.iousave.www.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * T only carries the binding type through so the injector matches BaseActivityDagger<T>; no code
 * here depends on it.
 */
public final class BaseActivityDagger_MembersInjector<T extends ViewDataBinding> implements dagger.MembersInjector<BaseActivityDagger<T>> {

    /**
     * Despite its name, this Provider yields a fragment injector, not a ViewModel factory.
     */
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> factoryProvider;

    public BaseActivityDagger_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(BaseActivityDagger<T> instance) {
        injectFragmentInjector(instance, factoryProvider.get());
    }

    public static <T extends ViewDataBinding> void injectFragmentInjector(BaseActivityDagger<T> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.dispatchingAndroidInjector = fragmentInjector;
    }
}
