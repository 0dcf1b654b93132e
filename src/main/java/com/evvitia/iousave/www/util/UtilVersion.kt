/*
 * Reads this app's own version name and version code from the PackageManager, and returns "" or 0
 * instead of throwing when the lookup fails.
 */
package com.evvitia.iousave.www.util

import android.content.Context

class UtilVersion {
    companion object {
        @JvmStatic
        fun getAppVersionName(ctx: Context): String {
            try {
                val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                // A null or empty versionName both come back as "".
                return if (packageInfo.versionName.isNullOrEmpty()) "" else packageInfo.versionName!!
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        @JvmStatic
        fun getAppVersionCode(ctx: Context): Int {
            try {
                val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                // Any exception from the lookup is printed and turned into 0 by the catch below.
                return packageInfo?.versionCode ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            }
        }
    }
}
