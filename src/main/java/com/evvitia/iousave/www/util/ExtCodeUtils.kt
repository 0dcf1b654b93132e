package com.evvitia.iousave.www.util

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.i
import com.uuzuche.lib_zxing.activity.b_2
import com.uuzuche.lib_zxing.decoding.a_2
import java.util.Hashtable
import java.util.Vector

/**
 * Decodes a barcode or QR code from a Bitmap with ZXing and reports through the callback.
 */
class ExtCodeUtils {
    fun analyzeBitmap(bitmap: Bitmap, analyzeCallback: b_2.a_2) {
        val multiFormatReader = MultiFormatReader()
        val hints = Hashtable<DecodeHintType, Any>(2)
        var decodeFormats: Vector<Any> = Vector<Any>()
        // The list starts empty, so the format sets a_2.b, a_2.c and a_2.d are always added.
        if (decodeFormats.isEmpty()) {
            decodeFormats = Vector<Any>()
            decodeFormats.addAll(a_2.b)
            decodeFormats.addAll(a_2.c)
            decodeFormats.addAll(a_2.d)
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats)
        // The hints limit the reader to the formats collected above.
        multiFormatReader.setHints(hints);
        var result: Result? = null
        try {
            result = multiFormatReader.a(
                    BinaryBitmap(
                            i(com.uuzuche.lib_zxing.a.b_2(bitmap)
                            )
                    )
            )
        } catch (e: Exception) {
            // A decoding failure only leaves result null.
            e.printStackTrace()
        }

        // On success the callback receives the bitmap and it.a(). On failure the no-argument a()
        // is called instead.
        result?.let { analyzeCallback.a(bitmap, it.a()) } ?: let { analyzeCallback.a() }

    }

    /**
     * Extension on b_2 that delegates to analyzeBitmap.
     */
    fun b_2.analyzeBitmap2(bitmap: Bitmap, analyzeCallback: b_2.a_2) {
        analyzeBitmap(bitmap, analyzeCallback)
    }
}
