package com.evvitia.iousave.www.util

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * The screens draw under a see-through status bar and put a view of the status bar's height at the
 * top in its place (BaseActivity.setupStatusBarView).
 */
class StatusBarUtils {
    companion object {
        /**
         * Height of the system status bar in px; 0 when the system does not say.
         */
        @JvmStatic
        fun getStatusBarHeight(ctx: Context): Int {
            val id = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) ctx.resources.getDimensionPixelSize(id) else 0
        }

        /**
         * transparent true: the window's content starts at the top of the screen, under a
         * see-through status bar (API 19+); false gives the normal status bar back.
         */
        @JvmStatic
        fun setStatusBar(window: Window, transparent: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                if (transparent) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (transparent) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }
}
