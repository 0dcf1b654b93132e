/*
 * Shows a numeric input as six boxed cells, drawing an asterisk for each digit typed instead of
 * the text itself. A TextWatcher, set up by every constructor, trims input beyond six characters.
 * It reports each new character while fewer than six are typed and reports the whole code at
 * exactly six. It also sets textColor, which onDraw uses for the border and dividers. onDraw
 * paints a white background, the border, five dividers and the asterisks. clear() empties the text
 * and notifies the registered Callback through onCleared.
 */
package com.evvitia.iousave.www.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.util.Screen
import java.util.regex.Pattern

@Suppress("DEPRECATION")
class EditTextVerificationCode : AppCompatEditText {
    /**
     * Falls back to 1.0 when Screen.widthRatio is null; the stroke width and text size scale with
     * this value.
     */
    private val widthScale = Screen.widthRatio?:1.0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    private var callback: Callback? = null

    /**
     * Holds the border colour that onDraw reads; only the watcher and clear() change it.
     */
    private var textColor = 0

    interface Callback {
        fun onCharEntered(code: EditTextVerificationCode, c: Char)

        fun onCleared(code: EditTextVerificationCode)

        fun onCodeComplete(code: EditTextVerificationCode, code_text: String)
    }


    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupView(context)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun setupView(context: Context) {
        isFocusable = true
        isCursorVisible = false
        isFocusableInTouchMode = true
        textColor = ContextCompat.getColor(context, R.color.btn_text)
        isFocusable = true
        setPadding(0, 0, 0, 0)
        setInputType(InputType.TYPE_CLASS_NUMBER)
        isEnabled = true
        isClickable = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                textColor = ContextCompat.getColor(context, R.color.btn_text)
                // Trimming in the next branch fires this watcher again at length 6. For example,
                // pasting "1234567" is cut to "123456" and then onCodeComplete receives "123456".
                if (text!!.length == 6) {
                    callback?.onCodeComplete(this@EditTextVerificationCode, text.toString())
                } else if (text!!.length > 6) {      //输入超过改数量则删除
                    text!!.delete(6, text!!.length)
                } else if (text!!.length == 0) {     //密码长度0，未准备好
                    textColor = ContextCompat.getColor(context, R.color.room_number_enter_pressed)
                } else if (text!!.length < 6) {      //输入的文字少于密码数量
                    // This reports the last remaining character, even after a deletion; for
                    // example, backspacing "123" to "12" reports '2'.
                    callback?.onCharEntered(this@EditTextVerificationCode, editable.toString()[editable.length - 1])
                }
                postInvalidate()
            }
        })
        isLongClickable = false     //禁用长按事件，复制等
    }


    /**
     * super.onDraw is never called, so EditText's own text and cursor are not drawn; the asterisks
     * stand in for the typed digits.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        val l = paddingLeft.toFloat()
        val t = paddingTop.toFloat()
        val r = width.toFloat() - paddingRight
        val b = height.toFloat() - paddingBottom
        bounds.set(l, t, r, b)
        paint!!.strokeWidth = 1f * widthScale
        paint!!.style = Paint.Style.STROKE
        paint!!.color = textColor
        canvas.drawRect(bounds, paint!!)

        /** 分格子画线  */
        val one = (r - l) / 6
        // one is the width of a cell. Padding is zeroed in setupView, so a 600px-wide view gives
        // 100px cells and dividers at 100 through 500.
        for (i in 1..5) {
            val x = l + one * i
            canvas.drawLine(x, t, x, b, paint!!)
        }

        paint!!.textSize = 1f * 60 * widthScale
        paint!!.color = Color.BLACK
        paint!!.style = Paint.Style.FILL

        for (i in 0..5) {
            if (i < text!!.length) {
                // Centres the asterisk horizontally within cell i.
                val x = l + i * one + (one - paint!!.measureText("∗")) / 2
                val y = centerTextY((b + t) / 2)
                canvas.drawText("∗", x, y, paint!!)
            }
        }

    }

    /**
     * Returns a baseline that centres the glyph's ascent-to-descent box on centerY. For example,
     * with ascent -40 and descent 10 the box is 50 tall, so the baseline is centerY + 25 - 10 =
     * centerY + 15.
     */
    private fun centerTextY(centerY: Float): Float {
        val metrics = paint!!.fontMetrics
        val bw = metrics.descent - metrics.ascent
        return centerY + bw / 2f - metrics.descent
    }

    fun clear() {
        // Deleting the text fires the watcher at length 0, which already sets the empty-state
        // colour before the line below does.
        text!!.delete(0, text!!.length)
        textColor = ContextCompat.getColor(context, R.color.room_number_enter_pressed)
        callback?.onCleared(this@EditTextVerificationCode)
        invalidate()
    }

    companion object {

        private val digitPattern = Pattern.compile("(\\d)")
    }
}
