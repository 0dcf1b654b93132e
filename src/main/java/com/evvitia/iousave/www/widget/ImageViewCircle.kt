/*
 * Replaces the ImageView's own drawing: onDraw draws only circles and never calls the superclass.
 * Each pass fills a white disc the full size of the circle, then paints the bitmap from
 * Img.drawableToBitmap through a shader onto a smaller disc on top, so the white left around it
 * forms the ring. setBorderWidth sets the ring and asks for a redraw.
 */
package com.evvitia.iousave.www.widget

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import com.evvitia.iousave.www.util.Img

/**
 * Shows its picture cropped to the largest centred circle, inside a white ring of borderWidth px.
 */
class ImageViewCircle : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var borderWidth = 0
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        borderPaint.color = Color.WHITE
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = Math.min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        // When padding takes all the width or height, nothing is drawn, not even the ring.
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f
        if (borderWidth > 0) canvas.drawCircle(cx, cy, radius, borderPaint)
        // With no drawable the white disc stays whole.
        val drawable = drawable ?: return
        val bitmap = Img.drawableToBitmap(drawable)
        val inner = radius - borderWidth
        // A border as wide as the radius or wider leaves only the white disc.
        if (inner <= 0) return
        // Centre-crop: the shorter side of the bitmap fills the circle's diameter.
        val scale = 2 * inner / Math.min(bitmap.width, bitmap.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // The scale is applied first, so the shift is in view pixels; for the example above it is
        // (100 - 69, 50 - 46) = (31, 4), which centres the scaled bitmap on the circle.
        matrix.postTranslate(cx - bitmap.width * scale / 2, cy - bitmap.height * scale / 2)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        imagePaint.shader = shader
        canvas.drawCircle(cx, cy, inner, imagePaint)
    }
}
