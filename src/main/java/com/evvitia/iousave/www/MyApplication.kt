package com.evvitia.iousave.www

import android.app.Activity
import android.app.Application
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityMain
import com.evvitia.iousave.www.di.AppComponentImpl
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

/**
 * Builds the dependency graph once and hands each activity its injector; starts the analytics SDK,
 * whose app key and channel come from the manifest's meta-data.
 */
class MyApplication : Application(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var vmUser: VMUser

    override fun onCreate() {
        super.onCreate()
        AppComponentImpl.builder().application(this).build().inject(this)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        // Activities report their own pages (BaseActivity's onPageStart/onPageEnd).
        MobclickAgent.openActivityDurationTrack(false)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    companion object {
        /**
         * The home screen while it lives, else null.
         */
        @JvmStatic
        var activityMain: ActivityMain? = null
    }
}
