/*
 * Draws its drawable inside the padded content area as a rounded rectangle, with an optional fill
 * colour behind it and a configurable opacity. Each constructor reads two styleable attributes
 * into borderColor and alpha. onDraw replaces the default image drawing entirely, since it never
 * calls super. It passes the reused clipRect and bitmapPaint to drawClippedImage. That method
 * fills the rounded area with borderPaint, then paints the drawable through a shader from
 * createCenteredShader. The corner radius is 8 scaled by Screen.widthRatio.
 */
package com.evvitia.iousave.www.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.util.Img
import com.evvitia.iousave.www.util.Screen

class ImageViewRectangle : AppCompatImageView {

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private var borderColor: Int? = null
    private var alpha: Float? = null

    private val drawRect: RectF = RectF()
    private val cachedRect: RectF = RectF()

    /**
     * Example: a widthRatio of 1.5 gives corners of radius 12.
     */
    private val cornerScale: Float = Screen.widthRatio ?: 1f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipRect = RectF()

    /**
     * Builds a center-crop shader: the bitmap is scaled uniformly until it covers destWidth by
     * destHeight, and the overflow is split evenly on both sides. Example: a 200x100 bitmap in a
     * 100x100 view is wider, so scale is 100/100 = 1 and dx = (100 - 200) * 0.5 = -50, cropping
     * 50px from each side. The padding offset is then added to the translation.
     */
    private fun createCenteredShader(bitmap: Bitmap, destWidth: Int, destHeight: Int): BitmapShader {
        val innerWidth = bitmap.width
        val innerHeight = bitmap.height
        var scale: Float

        var dx = 0f
        var dy = 0f

        // Cross-multiplied aspect comparison avoids integer division, asking whether the bitmap is
        // wider than the destination.
        if (innerWidth * destHeight > destWidth * innerHeight) {
            scale = destHeight / innerHeight.toFloat()
            dx = (destWidth - innerWidth * scale) * 0.5f
        } else {
            scale = destWidth / innerWidth.toFloat()
            dy = (destHeight - innerHeight * scale) * 0.5f
        }
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx + paddingLeft, dy + paddingTop)

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)

        return shader
    }

    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ImageViewFixedWidthRectangle)
        // Index 0 is opacity, default 1. Index 1 is the fill colour, default transparent. With a
        // null context both fields stay null and the paint colour becomes 0.
        alpha = array?.getFloat(0, 1.0f)
        borderColor = array?.getColor(1, 0x00000000)
        array?.recycle()
        borderPaint.color = borderColor ?: 0x00000000
    }

    private fun drawClippedImage(canvas: Canvas?, imagePaint: Paint, imageRect: RectF) {
        imageRect.set(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        // Values outside 0..1 reset to 1 rather than clamping to the nearest edge. Both 1.5 and
        // -0.2 become fully opaque.
        alpha = when {
            alpha == null -> 1f
            (alpha ?: 0f) < 0f -> 1f
            (alpha ?: 0f) > 1f -> 1f
            else -> alpha
        }

        // The fill is skipped only when the colour equals transparent. A null borderColor still
        // draws, using the paint colour set in applyAttributes.
        if (borderColor == null || borderColor != Color.TRANSPARENT) {
            canvas?.drawRoundRect(imageRect, 8 * cornerScale, 8 * cornerScale, borderPaint)
        }

        drawable?.let {
            // The bitmap conversion and shader are redone on every draw, so changes to the
            // drawable show up without extra invalidation logic.
            imagePaint.shader = createCenteredShader(Img.drawableToBitmap(it), width, height)
            // Example: alpha 0.5 gives Math.round(127.5) = 128 on the 0..255 scale.
            imagePaint.alpha = Math.round(255 * (alpha ?: 1f))
            canvas?.drawRoundRect(imageRect, 8 * cornerScale, 8 * cornerScale, imagePaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawClippedImage(canvas, bitmapPaint, clipRect)
    }

    companion object {
    }
}
