/*
 * Builds a row of up to three buttons from a data-bound layout and routes each button's click to a
 * callback. show() inflates the layout once, wires each button to call bA1, bA2 or bA3, and then
 * fills those slots from reply and cancel. bindLabels then picks a one-, two- or three-button
 * arrangement. setCallbacks must run before show, because bindActions copies the current reply and
 * cancel values into the slots.
 */
package com.evvitia.iousave.www.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ButtonPanelBinding
import com.evvitia.iousave.www.util.Screen

class ButtonComplaint : LinearLayout {
    /**
     * The margins scale with Screen.widthRatio and fall back to 0 when it is null. For example, a
     * ratio of 2.0 gives smallMargin 30 and largeMargin 60.
     */
    private val smallMargin = Math.round(15 * (Screen.widthRatio ?: 0f))
    private val largeMargin = Math.round(30 * (Screen.widthRatio ?: 0f))

    /**
     * Stays null until the first show() and is reused on every later call.
     */
    private var binding: ButtonPanelBinding? = null

    /**
     * The click listeners call these slots when a click happens, not when they are set, so
     * reassigning a slot changes what an existing listener runs.
     */
    var bA1: () -> Unit = {}
    var bA2: () -> Unit = {}
    var bA3: () -> Unit = {}
    var reply: () -> Unit = {}
    var cancel: () -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The case is chosen by which labels are non-null. b3 only counts when b2 is also given, so
     * ("a", null, "c") still gets the single-button layout. A label that is null leaves that
     * button's old text in place.
     */
    private fun bindLabels(b1: String, b2: String? = null, b3: String? = null) {
        binding?.firstButton?.text = b1
        if (b2 != null) {
            binding?.secondButton?.text = b2
        }
        if (b3 != null) {
            binding?.thirdButton?.text = b3
        }

        when {
            // Single button: only the first panel shows, with largeMargin on both sides.
            b2 == null -> {
                binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.secondPanel?.gravity = Gravity.NO_GRAVITY

                binding?.thirdPanel?.gravity = Gravity.NO_GRAVITY

                binding?.firstPanel?.visibility = View.VISIBLE
                binding?.secondPanel?.visibility = View.GONE
                binding?.thirdPanel?.visibility = View.GONE

                binding?.firstButton?.setBackgroundResource(R.drawable.selector_blue_oval)
                binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))

                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = largeMargin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = largeMargin

                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0

                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
            }
            // Three buttons: the outer edges get largeMargin and the inner gaps get smallMargin on
            // each side.
            b3 != null -> {
                binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.secondPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.thirdPanel?.gravity = Gravity.CENTER_HORIZONTAL

                binding?.firstPanel?.visibility = View.VISIBLE
                binding?.secondPanel?.visibility = View.VISIBLE
                binding?.thirdPanel?.visibility = View.VISIBLE

                binding?.firstButton?.setBackgroundResource(R.drawable.button_iou_left_selector)
                binding?.secondButton?.setBackgroundResource(R.drawable.button_iou_left_selector)
                binding?.thirdButton?.setBackgroundResource(R.drawable.selector_blue_oval)

                binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.text_view_iou_left_selector))
                binding?.secondButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.text_view_iou_middle_selector))
                binding?.thirdButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))

                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = largeMargin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = smallMargin

                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = smallMargin
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = smallMargin

                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = smallMargin
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = largeMargin
            }
            else -> {
                // Two buttons: the third panel is hidden and its margins are reset to 0.
                binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.secondPanel?.gravity = Gravity.AXIS_PULL_BEFORE
                binding?.thirdPanel?.gravity = Gravity.NO_GRAVITY

                binding?.firstPanel?.visibility = View.VISIBLE
                binding?.secondPanel?.visibility = View.VISIBLE
                binding?.thirdPanel?.visibility = View.GONE

                binding?.firstButton?.setBackgroundResource(R.drawable.button_iou_left_selector)
                binding?.secondButton?.setBackgroundResource(R.drawable.selector_red_oval)

                binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.text_view_iou_left_selector))
                binding?.secondButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))

                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = largeMargin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = smallMargin

                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = smallMargin
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = largeMargin

                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0

            }
        }

        // Runs after every branch, so all three panels end up CENTER whatever the branch set
        // above.
        binding?.firstPanel?.gravity = Gravity.CENTER
        binding?.secondPanel?.gravity = Gravity.CENTER
        binding?.thirdPanel?.gravity = Gravity.CENTER

        // Applies pending binding changes now rather than on the next frame.
        binding?.executePendingBindings()

        val parent = binding?.root?.parent
        //仅在根视图尚未挂载时加入
        if (parent == null) addView(binding?.root)
    }

    /**
     * Any slot without an argument is reset to a no-op, so a repeated show() clears bA3 and any
     * slot it does not pass.
     */
    private fun bindActions(
            ba1Action: () -> Unit = {},
            ba2Action: () -> Unit = {},
            ba3Action: () -> Unit = {}
    ) {
        this.bA1 = ba1Action
        this.bA2 = ba2Action
        this.bA3 = ba3Action
    }

    /**
     * Stores the callbacks only, so nothing changes on screen until the next show().
     */
    fun setCallbacks(reply: () -> Unit, cancel: () -> Unit) {
        this.reply = reply
        this.cancel = cancel
    }

    fun show(isResponseClickable: Boolean) {
        // The null check is repeated inside the lock, so only one inflation takes place even if
        // two threads get here together. The lock is the ButtonIOU class object.
        if (binding == null) synchronized(ButtonIOU::class) {
            if (binding == null) binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_iou, this, false)
        }

        // The listeners are re-set on each call, but each one only calls its slot, so setting them
        // again is harmless.
        binding?.firstButton?.setOnClickListener { bA1() }
        binding?.secondButton?.setOnClickListener { bA2() }
        binding?.thirdButton?.setOnClickListener { bA3() }

        // When clickable, the first button runs cancel and the second runs reply, and both are
        // shown. Otherwise only one button is shown, and it runs reply.
        if (isResponseClickable) {
            bindActions(cancel, reply)
            bindLabels("取消投诉", "回应")
        } else {
            bindActions(reply)
            bindLabels("回应")
        }
    }
}
