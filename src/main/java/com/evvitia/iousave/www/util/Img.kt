package com.evvitia.iousave.www.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Loads pictures from the network into ImageViews: the placeholder shows at once, the picture
 * replaces it when it arrives, and the error picture shows when there is none to load or it fails.
 */
class Img {
    companion object {
        private val loader = Executors.newFixedThreadPool(3) { r -> Thread(r, "Img").apply { isDaemon = true } }
        private val main = Handler(Looper.getMainLooper())
        /** The last request made for each view; a late answer to an older request is dropped. */
        private val requests = WeakHashMap<ImageView, String>()

        /**
         * placeholder and error are drawable ids (0: none). tag names the request; null means the
         * url itself.
         */
        @JvmStatic
        fun setImg(view: ImageView?, url: String?, placeholder: Int, error: Int, tag: String?) {
            if (view == null) return
            val key = tag ?: url ?: ""
            requests[view] = key
            if (url.isNullOrEmpty()) {
                if (error != 0) view.setImageResource(error)
                return
            }
            if (placeholder != 0) view.setImageResource(placeholder)
            loader.execute {
                val bitmap = fetch(url)
                main.post {
                    if (requests[view] != key) return@post
                    if (bitmap != null) view.setImageBitmap(bitmap)
                    else if (error != 0) view.setImageResource(error)
                }
            }
        }

        private fun fetch(url: String): Bitmap? {
            var connection: HttpURLConnection? = null
            return try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                if (connection.responseCode / 100 != 2) null
                else connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                connection?.disconnect()
            }
        }

        /**
         * The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn at
         * its intrinsic size (1 x 1 when it has none, like a plain colour).
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bounds = drawable.copyBounds()
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            drawable.bounds = bounds
            return bitmap
        }
    }
}
