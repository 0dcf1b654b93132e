package com.evvitia.iousave.www.util

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager
import java.util.Hashtable
import java.util.Vector

/**
 * Decodes a barcode or QR code from a Bitmap with ZXing and reports through the callback.
 */
class ExtCodeUtils {
    fun analyzeBitmap(bitmap: Bitmap, analyzeCallback: CodeUtils.AnalyzeCallback) {
        val multiFormatReader = MultiFormatReader()
        val hints = Hashtable<DecodeHintType, Any>(2)
        var decodeFormats: Vector<Any> = Vector<Any>()
        // The list starts empty, so the one-D, QR code and Data Matrix format sets are always added.
        if (decodeFormats.isEmpty()) {
            decodeFormats = Vector<Any>()
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS)
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats)
        // The hints limit the reader to the formats collected above.
        multiFormatReader.setHints(hints);
        var result: Result? = null
        try {
            result = multiFormatReader.decodeWithState(
                    BinaryBitmap(
                            HybridBinarizer(com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap)
                            )
                    )
            )
        } catch (e: Exception) {
            // A decoding failure only leaves result null.
            e.printStackTrace()
        }

        // On success the callback receives the bitmap and the text. On failure onAnalyzeFailed()
        // is called instead.
        result?.let { analyzeCallback.onAnalyzeSuccess(bitmap, it.text) } ?: let { analyzeCallback.onAnalyzeFailed() }

    }

    /**
     * Extension on CodeUtils that delegates to analyzeBitmap.
     */
    fun CodeUtils.analyzeBitmap2(bitmap: Bitmap, analyzeCallback: CodeUtils.AnalyzeCallback) {
        analyzeBitmap(bitmap, analyzeCallback)
    }
}
