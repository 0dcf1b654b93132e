/*
 * Draws a QR code for a URL with CodeUtils.createImage and reads it back with
 * ExtCodeUtils.analyzeBitmap, then checks that a plain white bitmap reports a failure. Outcome
 * turns each callback into the decoded text or null.
 */
package com.evvitia.iousave.www.util

import android.graphics.Bitmap
import android.graphics.Color
import com.uuzuche.lib_zxing.activity.CodeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picked picture is read as a QR code (the scan screen's album path and the share code). */
@RunWith(RobolectricTestRunner::class)
class ExtCodeUtilsTest {

    private class Outcome : CodeUtils.AnalyzeCallback {
        /**
         * A list rather than a single field, so the test also sees that each picture gives exactly
         * one callback.
         */
        val results = ArrayList<String?>()
        override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
            results.add(result)
        }

        override fun onAnalyzeFailed() {
            results.add(null)
        }
    }

    @Test
    fun readsBackTheCodeItDrewAndReportsAPictureWithoutOne() {
        // Query parameters and non-ASCII characters check that the text comes back unchanged.
        val text = "https://wx.loannotes.example/iou/detail/?iouId=42&token=借条"
        val read = Outcome()
        ExtCodeUtils().analyzeBitmap(CodeUtils.createImage(text, 300, 300, null), read)
        assertEquals(listOf<String?>(text), read.results)

        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.WHITE)
        val none = Outcome()
        ExtCodeUtils().analyzeBitmap(blank, none)
        assertEquals(listOf<String?>(null), none.results)
    }
}
