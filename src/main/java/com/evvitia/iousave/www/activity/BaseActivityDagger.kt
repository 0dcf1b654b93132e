/*
 * Adds fragment injection to BaseActivity: the injected DispatchingAndroidInjector is returned as
 * the support fragment injector, so fragments hosted by subclasses can be injected through
 * dagger-android once this activity has been injected.
 */
package com.evvitia.iousave.www.activity

import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseActivityDagger<T : ViewDataBinding> :
        BaseActivity<T>(), HasSupportFragmentInjector {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

}
