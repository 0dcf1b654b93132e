/*
 * A button row view that shows one, two or three buttons in a layout chosen by a JueSe mode.
 * setMode inflates the button_iou layout on first use and points each button's click listener at
 * the bA1..bA3 fields. It then copies the operations stored by setOperations into those fields
 * through setAction. Last, updateButtons sets the texts, visibility, drawables and margins and
 * attaches the inflated root. setOperations must be called before setMode, because setMode copies
 * the operation lambdas as they are at that moment.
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
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ButtonPanelBinding
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.util.Screen
import android.widget.LinearLayout

class ButtonLoanExtension : LinearLayout {
    /**
     * Stays null until the first setMode call. Until then, updateButtons and the click wiring do
     * nothing.
     */
    private var binding: ButtonPanelBinding? = null
    /**
     * The click listeners read these fields each time a button is clicked. Reassigning them
     * through setAction changes behaviour without registering the listeners again.
     */
    var bA1: () -> Unit = {}
    var bA2: () -> Unit = {}
    var bA3: () -> Unit = {}

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Scaled by Screen.widthRatio. For example, a ratio of 2.0 gives round(15*2.0)=30 here and 60
     * for marginLarge, while a null ratio gives 0 for both.
     */
    private val marginSmall = Math.round(15 * (Screen.widthRatio ?: 0F))
    private val marginLarge = Math.round(30 * (Screen.widthRatio ?: 0F))
    /**
     * Picks the layout from which texts are present. Without text2 it shows one button, with text2
     * only it shows two, and with both it shows three.
     */
    private fun updateButtons(text1: String, text2: String? = null, text3: String? = null) {
        binding?.firstButton?.text = text1
        // A null text leaves that button's previous text in place, but the branches below hide the
        // panel in that case.
        text2?.let { binding?.secondButton?.text = text2 }
        text3?.let { binding?.thirdButton?.text = text3 }

        // One-button layout: only the first panel is visible, with marginLarge on both sides.
        if (text2 == null) {
            binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.secondPanel?.gravity = Gravity.NO_GRAVITY
            binding?.thirdPanel?.gravity = Gravity.NO_GRAVITY
            binding?.firstPanel?.visibility = View.VISIBLE
            binding?.secondPanel?.visibility = View.GONE
            binding?.thirdPanel?.visibility = View.GONE
            binding?.firstButton?.setBackgroundResource(R.drawable.selector_blue_oval)
            binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).leftMargin = marginLarge
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).rightMargin = marginLarge
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).leftMargin = 0
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).rightMargin = 0
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).leftMargin = 0
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).rightMargin = 0
        } else if (text3 != null) {
            // Three-button layout: the outer panels get marginLarge on their screen edge and
            // marginSmall between buttons, and the last button uses the blue oval style.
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
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).leftMargin = marginLarge
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).rightMargin = marginSmall
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).leftMargin = marginSmall
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).rightMargin = marginSmall
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).leftMargin = marginSmall
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).rightMargin = marginLarge

        } else {
            // Two-button layout: the second button takes the red oval style and the third panel is
            // hidden with zero margins.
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
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).leftMargin = marginLarge
            (binding?.firstPanel?.layoutParams as MarginLayoutParams).rightMargin = marginSmall
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).leftMargin = marginSmall
            (binding?.secondPanel?.layoutParams as MarginLayoutParams).rightMargin = marginLarge
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).leftMargin = 0
            (binding?.thirdPanel?.layoutParams as MarginLayoutParams).rightMargin = 0
        }
        // These overwrite the gravity chosen in each branch, so every panel ends up CENTER
        // whatever the mode.
        binding?.firstPanel?.gravity = Gravity.CENTER
        binding?.secondPanel?.gravity = Gravity.CENTER
        binding?.thirdPanel?.gravity = Gravity.CENTER
        binding?.executePendingBindings()

        // Adding a view that already has a parent throws, so repeated setMode calls attach the
        // root only once.
        if (binding?.root?.parent == null) {
            addView(binding?.root)
        }
    }

    /**
     * 设置按钮的动作。
     */
    private fun setAction(
        ba1: () -> Unit = {},
        ba2: () -> Unit = {},
        ba3: () -> Unit = {}
    ) {
        // Replaces all three targets. Any argument left out becomes a no-op rather than keeping
        // its old value.
        this.bA1 = ba1
        this.bA2 = ba2
        this.bA3 = ba3
    }

    /**
     * 设置使用之前必须要设置好模式。
     */
    fun setMode(jueSe: JueSe) {
        // Inflation happens only on the first call. Later calls reuse the same binding and only
        // re-wire the listeners and the layout.
        if (binding == null) {
            // Double-Check
            synchronized(ButtonIOU::class) {
                if (binding == null) {
                    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_iou, this, false)
                }
            }
        }

        binding?.firstButton?.setOnClickListener { bA1() }
        binding?.secondButton?.setOnClickListener { bA2() }
        binding?.thirdButton?.setOnClickListener { bA3() }

        // Any other JueSe value changes no action or layout. On a first call the inflated root is
        // then never added to this view.
        when (jueSe) {
            JueSe.borrow -> {
                // The current delete, edit and showQRCode lambdas are copied here. Lambdas set
                // later by setOperations do not reach the buttons until setMode runs again.
                setAction(delete, edit, showQRCode)
                updateButtons("驳回展期", "同意展期", "展期记录")
            }
            JueSe.lend -> {
                // Only two targets are passed, so bA3 resets to a no-op, and the third panel is
                // hidden by the two-text layout.
                setAction(showQRCode, pay)
                updateButtons("展期记录", "取消展期")
            }
            else -> {
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------------------

    fun setOperations(
        delete: () -> Unit,
        edit: () -> Unit,
        showQRCode: () -> Unit,
        pay: () -> Unit
    ) {
        // Only stores the operations. They reach the buttons at the next setMode call.
        this.delete = delete
        this.edit = edit
        this.showQRCode = showQRCode
        this.pay = pay
    }

    /**
     * Defaults are no-ops, so a button clicked before setOperations does nothing.
     */
    var delete: () -> Unit = {}
    var edit: () -> Unit = {}
    var showQRCode: () -> Unit = {}
    var pay: () -> Unit = {}

}
