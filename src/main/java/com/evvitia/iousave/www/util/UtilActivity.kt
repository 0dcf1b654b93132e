package com.evvitia.iousave.www.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

class UtilActivity {
    companion object {
        /**
         * Whether an activity of class cls is open in one of the app's tasks, at its bottom or on
         * its top.
         */
        @JvmStatic
        fun isExistMainActivity(ctx: Context, cls: Class<*>): Boolean {
            val component = Intent(ctx, cls).resolveActivity(ctx.packageManager) ?: return false
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            @Suppress("DEPRECATION")
            for (task in am.getRunningTasks(10)) {
                if (task.baseActivity == component || task.topActivity == component) return true
            }
            return false
        }
    }
}
