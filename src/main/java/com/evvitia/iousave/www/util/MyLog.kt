package com.evvitia.iousave.www.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * One toast at a time: a new toast replaces the one still showing, and screens cancel it when they
 * pause, stop or close.
 */
class MyLog {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var toast: Toast? = null

        @JvmStatic
        fun toast(ctx: Context, text: String) {
            toast?.cancel()
            // The application context keeps the toast from holding on to a closed activity.
            toast = Toast.makeText(ctx.applicationContext, text, Toast.LENGTH_SHORT)
            toast?.show()
        }

        @JvmStatic
        fun cancelToast() {
            toast?.cancel()
            toast = null
        }
    }
}
