/*
 * Holds a value for a fragment and drops it when that fragment's view is destroyed, so get returns
 * null from then on.
 */
package com.evvitia.iousave.www.util

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

class AutoClearedValue<T>(fragment: Fragment, value: T) {
    private var value: T? = null

    init {
        this.value = value
        val fragmentManager: FragmentManager? = fragment.fragmentManager
        fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager,
                                                 f: Fragment) {
                if (f == fragment) {
                    this@AutoClearedValue.value = null
                    // The callback removes itself after the first match. If the fragment had no
                    // manager at construction, the value is never cleared.
                    fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
    }

    fun get(): T? {
        return value
    }
}
