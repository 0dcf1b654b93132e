package com.evvitia.iousave.www

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityMain
import com.evvitia.iousave.www.di.AppComponentImpl
import com.evvitia.iousave.www.fragment.Marker
import com.evvitia.iousave.www.util.Screen
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Builds the dependency graph once and hands each activity its injector; starts the analytics SDK
 * with no app key (the manifest's meta-data gives only the channel).
 */
class MyApplication : Application(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var vmUser: VMUser

    override fun onCreate() {
        super.onCreate()
        AppComponentImpl.builder().application(this).build().inject(this)
        // the layouts' sizes (SizeBindingAdapters) scale by the screen's width against the 750-px design
        Screen.init(this)
        registerActivityLifecycleCallbacks(Injector)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        // Activities report their own pages (BaseActivity's onPageStart/onPageEnd).
        MobclickAgent.openActivityDurationTrack(false)
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    /**
     * Injects, as they are created, the screens that host injected fragments (HasSupportFragmentInjector)
     * and the fragments marked with Marker; the other screens inject themselves in initView.
     */
    private object Injector : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is HasSupportFragmentInjector) AndroidInjection.inject(activity)
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                            if (f is Marker) AndroidSupportInjection.inject(f)
                        }
                    }, true)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * The home screen while it lives, else null.
         */
        @JvmStatic
        var activityMain: ActivityMain? = null
    }
}
