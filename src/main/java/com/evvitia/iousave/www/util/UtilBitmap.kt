/*
 * Encodes a bitmap to PNG bytes through a lazily created shared instance, optionally recycling the
 * bitmap afterward.
 */
package com.evvitia.iousave.www.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

class UtilBitmap {
    
    companion object {
        private var heart: UtilBitmap? = null
    
        @JvmStatic
        fun getInstance(): UtilBitmap? {
            if (heart == null) {
                synchronized(UtilBitmap::class.java) {
                    if (heart == null) {
                        heart = UtilBitmap()
                    }
                }
            }
        
            return heart
        }
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value 80.
        bmp?.compress(Bitmap.CompressFormat.PNG, 80, output)
        // Recycling comes after compress has already written the pixels into the stream, so the
        // returned bytes stay valid.
        if (needRecycle) {
            bmp!!.recycle()
        }
    
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    
        return result
    }
}
