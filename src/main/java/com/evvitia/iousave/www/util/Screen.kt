/*
 * Captures the display size once and derives scale factors against a 750 by 1334 design, plus
 * rounding helpers for converting between sp, dp and pixels. init must run before screenWidth,
 * screenHeight or the ratios are read, since they stay null until then. The converters take
 * density as a parameter and do not use the stored values.
 */
package com.evvitia.iousave.www.util

import android.content.Context

/**
 * 获取 屏幕宽高 屏幕信息
 *
 */
class Screen {
    
    companion object{
        private val DEFAULT_SCREEN_WIDTH = 750
        private val DEFAULT_SCREEN_HEIGHT = 1334

        private val SCREEN_ORIENTATION_VERTICAL = 1 // portrait
        private val SCREEN_ORIENTATION_HORIZONTAL = 2 // landscape

        var screenWidth: Int? = null
        var screenHeight: Int? = null

        @JvmField
        var widthRatio: Float? = null
        @JvmField
        var heightRatio: Float? = null

        private var screenOrientation: Int? = null

        private var density: Float? = null
        private var fontScale: Float? = null

        fun init(context: Context) {

            val resources = context!!.resources
            val dm = resources.displayMetrics
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels

            if (screenWidth == null || screenHeight == null) {
                return
            }
            // A square screen counts as landscape because the check uses greater-or-equal.
            screenOrientation = if (screenWidth!! >= screenHeight!!)
                SCREEN_ORIENTATION_HORIZONTAL
            else
                SCREEN_ORIENTATION_VERTICAL

            // Swapping makes screenWidth always the shorter side, so the ratios are portrait-based
            // in either orientation: 1920x1080 becomes 1080x1920.
            if (screenWidth!! > screenHeight!!) {
                val temp = screenWidth
                screenWidth = screenHeight
                screenHeight = temp
            }

            density = dm.density
            fontScale = dm.scaledDensity

            // For 1080x1920, widthRatio is 1080/750 = 1.44 and heightRatio is 1920/1334, about
            // 1.44.
            widthRatio = screenWidth!! / DEFAULT_SCREEN_WIDTH.toFloat()
            heightRatio = screenHeight!! / DEFAULT_SCREEN_HEIGHT.toFloat()
        }


        /**
         * Converts sp to pixels.
         *
         * @param sp      value to convert to px
         * @param density density factor
         * @return px value
         */
        @JvmStatic
            fun sp2px(sp: Float, density: Float): Int {
            // Adding 0.5 before truncating rounds positive results to the nearest integer: 16 sp
            // at density 2.625 gives 42 + 0.5, truncated to 42.
            return (sp * density + 0.5f).toInt()
        }

        /** Converts pixels to sp.  */
        @JvmStatic
            fun px2sp(px: Float, density: Float): Int {
            return (px / density + 0.5f).toInt()
        }

        /** Converts dips to pixels.  */
        @JvmStatic
            fun dp2px(dp: Float, density: Float): Int {
            return (dp * density + 0.5f).toInt()
        }

        /** Converts pixels to dips.  */
        @JvmStatic
            fun px2dp(px: Float, density: Float): Int {
            return (px / density + 0.5f).toInt()
        }

    }
}
