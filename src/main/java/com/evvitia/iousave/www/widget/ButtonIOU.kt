/*
 * Shows the action bar of an IOU screen as one, two or three buttons and sends their clicks to
 * actions the host supplies. The host first stores its actions in the public lambda fields,
 * usually through setCallbacks. bind then reads the IOU's status, the creator flag, the role and
 * the reminded flag, copies the matching actions into the click slots bA1 to bA3 and chooses the
 * labels. updateButtons turns those labels into panel visibility, backgrounds, text colours and
 * margins, then attaches the inflated layout again. Because bind copies action references when it
 * runs, actions assigned after bind only take effect on the next bind.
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
import com.evvitia.iousave.www.binding.ButtonPanelBinding as ButtonIOUBinding
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.util.Screen
import com.evvitia.iousave.www.util.UtilMoney

/**
 * The three constructors only delegate to LinearLayout; the binding is not inflated here but on
 * the first bind call.
 */
class ButtonIOU : LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Spacing scales with the screen width ratio, e.g. a ratio of 2.0 gives gap 30 and margin 60;
     * if the ratio is null both become 0 and the buttons sit flush.
     */
    private val gap = Math.round(15 * (Screen.widthRatio ?: 0f))
    private val margin = Math.round(30 * (Screen.widthRatio ?: 0f))

    /**
     * Stays null until the first bind; updateButtons is only reached after bind has inflated it.
     */
    private var binding: ButtonIOUBinding? = null

    // Shows one, two or three buttons depending on which texts are given; the last one is highlighted.
    private fun updateButtons(firstButtonText: String? = null, secondButtonText: String? = null, thirdButtonText: String? = null) {
        // Clearing first means an absent first label leaves the bar empty, which is how the REPAID
        // state hides every button.
        this.removeAllViews()
        if (firstButtonText == null) {
            return
        }

        // Labels are written before the layout branch, and a null label leaves that button's old
        // text in place; its panel is hidden below anyway.
        binding?.firstButton?.text = firstButtonText
        if (secondButtonText != null) {
            binding?.secondButton?.text = secondButtonText
        }
        if (thirdButtonText != null) {
            binding?.thirdButton?.text = thirdButtonText
        }

        when {
            // Single button: it takes the highlighted oval style and gets the outer margin on both
            // sides, so it spans the bar.
            secondButtonText == null -> {
                binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.secondPanel?.gravity = Gravity.NO_GRAVITY
                binding?.thirdPanel?.gravity = Gravity.NO_GRAVITY
                binding?.firstPanel?.visibility = View.VISIBLE
                binding?.secondPanel?.visibility = View.GONE
                binding?.thirdPanel?.visibility = View.GONE
                binding?.firstButton?.setBackgroundResource(R.drawable.selector_blue_oval)
                binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
            }
            // Two buttons: the first uses the left style, the second the highlighted style, and
            // each inner edge gets gap, so with ratio 2.0 the buttons sit 60 apart with 60 at each
            // outer edge.
            thirdButtonText == null -> {
                binding?.firstPanel?.gravity = Gravity.CENTER_HORIZONTAL
                binding?.secondPanel?.gravity = Gravity.AXIS_PULL_BEFORE
                binding?.thirdPanel?.gravity = Gravity.NO_GRAVITY
                binding?.firstPanel?.visibility = View.VISIBLE
                binding?.secondPanel?.visibility = View.VISIBLE
                binding?.thirdPanel?.visibility = View.GONE
                binding?.firstButton?.setBackgroundResource(R.drawable.button_iou_left_selector)
                binding?.secondButton?.setBackgroundResource(R.drawable.selector_blue_oval)
                binding?.firstButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.text_view_iou_left_selector))
                binding?.secondButton?.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_white))
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = gap
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = gap
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
            }
            else -> {
                // Three buttons: the first two use the left style and the last is highlighted; the
                // middle panel gets gap on both sides and the outer edges get margin.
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
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
                (binding?.firstPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = gap
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = gap
                (binding?.secondPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = gap
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = gap
                (binding?.thirdPanel?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
            }
        }
        // Whatever the branch chose, every panel ends up with CENTER gravity.
        binding?.firstPanel?.gravity = Gravity.CENTER
        binding?.secondPanel?.gravity = Gravity.CENTER
        binding?.thirdPanel?.gravity = Gravity.CENTER
        // Applies the pending binding changes now instead of waiting for the next frame.
        binding?.executePendingBindings()
        // removeAllViews above detached the root from this layout, so it is added back here; the
        // parent check avoids the exception addView throws for a child that already has a parent.
        if (binding?.root?.parent == null) {
            this.addView(binding?.root)
        }
    }

    /**
     * Click slots read by the button listeners at click time; bind fills them through
     * setBaCallbacks.
     */
    var bA1: () -> Unit = {}
    var bA2: () -> Unit = {}
    var bA3: () -> Unit = {}

    /**
     * Slots left out get a no-op, so a one-button state also clears the actions of the hidden
     * buttons.
     */
    private fun setBaCallbacks(a1: () -> Unit = {}, b1: () -> Unit = {}, c1: () -> Unit = {}) {
        bA1 = a1
        bA2 = b1
        bA3 = c1
    }

    /**
     * Chooses labels and actions from the IOU state; the amount is only used in the label of an
     * unpaid borrower who created the IOU.
     */
    fun bind(iou: IOU?, isCreator: Boolean, jueSe: JueSe, isReminded: Boolean, jiSuanIousave_amount: Float?) {
        // The layout is inflated only once, guarded by a lock on the class, and is reused by every
        // later bind.
        if (binding == null)
            synchronized(ButtonIOU::class) {
                if (binding == null) {
                    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_iou, this, false)
                }
            }
        // A null IOU returns after inflation without touching the bar, so the previous buttons and
        // actions stay in place.
        if (iou == null) return
        // Each listener calls through a slot instead of capturing an action, so reassigning the
        // slots needs no new listeners.
        binding?.firstButton?.setOnClickListener { bA1() }
        binding?.secondButton?.setOnClickListener { bA2() }
        binding?.thirdButton?.setOnClickListener { bA3() }
        with(iou) {
            val btn1Text: String?
            val btn2Text: String?
            val btn3Text: String?
            when {
                status == IOUStatus.CREATED.name -> {
                    if (isCreator) {
                        // For roles other than borrow and lend the method returns without
                        // updating, leaving the current buttons on screen.
                        when (jueSe) {
                            // Only an explicit false counts as unpaid; a null havePaid takes the
                            // else path and shows the QR code action.
                            JueSe.borrow -> if (havePaid == false) {
                                setBaCallbacks(delete, edit, pay)
                                // This case calls updateButtons itself and returns, because its
                                // third label carries the formatted amount.
                                updateButtons("删除", "修改", "激活借条支付${UtilMoney.keepNDecimalPlaces(jiSuanIousave_amount, 0, 4)}元")
                                return
                            } else {
                                setBaCallbacks(delete, edit, showQRCode)
                            }
                            // A lender who created the IOU gets the same labels as a paid
                            // borrower, but the third button runs confirmedLend.
                            JueSe.lend -> setBaCallbacks(delete, edit, confirmedLend)
                            else -> return
                        }
                        btn1Text = "删除"
                        btn2Text = "修改"
                        btn3Text = "提醒对方"
                    } else {
                        // Someone who did not create the IOU gets a single back button while it is
                        // in this status.
                        setBaCallbacks(back)
                        btn1Text = "返回大厅"
                        btn2Text = null
                        btn3Text = null
                    }
                }
                // The third label is cleared up front, so every path in this status shows at most
                // two buttons.
                status == IOUStatus.CONFIRMED.name -> {
                    btn3Text = null
                    if (isCreator) {
                        setBaCallbacks(delete, showQRCode)
                        btn1Text = "删除"
                        btn2Text = "提醒对方"
                    } else {
                        when (jueSe) {
                            JueSe.borrow -> {
                                // Both roles reject or accept; only the borrower's accept label
                                // mentions paying.
                                setBaCallbacks(reject, accept)
                                btn1Text = "驳回"
                                btn2Text = "确定并支付"
                            }
                            JueSe.lend -> {
                                setBaCallbacks(reject, accept)
                                btn1Text = "驳回"
                                btn2Text = "确定"
                            }
                            else -> return
                        }

                    }
                }
                // A refused IOU can be deleted or edited by its creator; anyone else only gets the
                // back button.
                status == IOUStatus.REFUSED.name -> {
                    if (isCreator) {
                        setBaCallbacks(delete, edit)
                        btn1Text = "删除"
                        btn2Text = "修改"
                        btn3Text = null
                    } else {
                        setBaCallbacks(back)
                        btn1Text = "返回大厅"
                        btn2Text = null
                        btn3Text = null
                    }
                }
                status == IOUStatus.LENDING.name -> {
                    // A complaint counts as active only when its id is non-null and non-empty.
                    val activeCompliant_hasActiveComplain = activeComplaintId?.isNotEmpty() ?: false
                    val activeCompliant_hasNewComplaintReply = haveNewComplaintReply == 1
                    // The first button opens the existing complaint when there is one, otherwise
                    // it files a new complaint, and its label follows the same choice.
                    val ba1 = if (activeCompliant_hasActiveComplain) complaintDetails else complaintNew
                    val btn0Text = if (activeCompliant_hasActiveComplain) "查看投诉" else "投诉"
                    // A repayment awaiting acceptance restricts the buttons to one side: the
                    // borrower only when reminded, the lender only when not reminded, and the
                    // other side gets the back button.
                    if (!repaymentIdOfNeedAccept.isNullOrEmpty()) {
                        if (repaymentIdOfNeedAccept.isNullOrEmpty()) return
                        when (jueSe) {
                            JueSe.borrow -> if (isReminded) {
                                // The first divider shows only when haveNewComplaintReply equals
                                // 1; the second shows when an extension is waiting for acceptance.
                                binding?.firstDivider?.visibility = if (activeCompliant_hasNewComplaintReply) View.VISIBLE else View.GONE
                                binding?.secondDivider?.visibility = if (extensionIdOfNeedAccept.isNullOrEmpty()) View.GONE else View.VISIBLE
                                setBaCallbacks(ba1, moreTime, finishBorrow)
                                btn1Text = btn0Text
                                btn2Text = "展期记录"
                                btn3Text = "已还清"
                            } else {
                                setBaCallbacks(back)
                                btn1Text = "返回大厅"
                                btn2Text = null
                                btn3Text = null
                            }
                            // In this lender branch the second divider is not set, so it keeps
                            // whatever visibility an earlier bind gave it.
                            JueSe.lend -> if (!isReminded) {
                                binding?.firstDivider?.visibility = if (activeCompliant_hasNewComplaintReply) View.VISIBLE else View.GONE
                                setBaCallbacks(ba1, disFinishLend, finishLend)
                                btn1Text = btn0Text
                                btn2Text = "驳回"
                                btn3Text = "销账"
                            } else {
                                setBaCallbacks(back)
                                btn1Text = "返回大厅"
                                btn2Text = null
                                btn3Text = null
                            }
                            else -> return
                        }
                    } else {
                        // Without a pending repayment both dividers are refreshed before the role
                        // is checked, so even an unknown role that returns has updated dividers.
                        binding?.firstDivider?.visibility = if (activeCompliant_hasNewComplaintReply) View.VISIBLE else View.GONE
                        binding?.secondDivider?.visibility = if (extensionIdOfNeedAccept.isNullOrEmpty()) View.GONE else View.VISIBLE
                        when (jueSe) {
                            JueSe.borrow -> {
                                setBaCallbacks(ba1, moreTime, finishBorrow)
                                btn1Text = btn0Text
                                btn2Text = "展期记录"
                                btn3Text = "已还清"
                            }
                            JueSe.lend -> {
                                // A lender reaches moreTime through the button labelled "展期", a
                                // borrower through "展期记录"; both use the same action.
                                setBaCallbacks(ba1, moreTime, finishLend)
                                btn1Text = btn0Text
                                btn2Text = "展期"
                                btn3Text = "销账"
                            }
                            else -> return
                        }
                    }
                }
                // Cancelled IOUs offer only the back button, whoever is viewing.
                status == IOUStatus.CANCELED.name -> {
                    setBaCallbacks(back)
                    btn1Text = "返回大厅"
                    btn2Text = null
                    btn3Text = null
                }
                // back is stored in the first slot, but with no label updateButtons clears the
                // bar, so no button is shown.
                status == IOUStatus.REPAID.name -> {
                    setBaCallbacks(back)
                    btn1Text = null
                    btn2Text = null
                    btn3Text = null
                }
                else -> return
            }
            // Shared exit for every state except the unpaid-borrower case, which returned earlier.
            updateButtons(btn1Text, btn2Text, btn3Text)
        }
    }

    /**
     * Host actions, no-ops until assigned; setBaCallbacks copies them into the click slots during
     * bind, so they must be set before bind runs.
     */
    var delete: () -> Unit = {}
    var edit: () -> Unit = {}
    var showQRCode: () -> Unit = {}
    var pay: () -> Unit = {}
    var back: () -> Unit = {}

    var reject: () -> Unit = {}
    var moreTime: () -> Unit = {}
    var finishLend: () -> Unit = {}
    var disFinishLend: () -> Unit = {}

    var finishBorrow: () -> Unit = {}
    var accept: () -> Unit = {}
    var confirmedLend: () -> Unit = {}

    var complaintNew: () -> Unit = {}
    var complaintDetails: () -> Unit = {}

    /**
     * Arguments are positional and their order differs from the field order, e.g. disFinishLend
     * follows the accept action; a caller must match this signature, and the new actions reach the
     * buttons only after the next bind.
     */
    fun setCallbacks(
        delete: () -> Unit,
        edit: () -> Unit,
        showQRCode: () -> Unit,
        pay: () -> Unit,
        back: () -> Unit,
        reject: () -> Unit,
        moreTime: () -> Unit,
        finishLend: () -> Unit,
        finishBorrow: () -> Unit,
        yesIHasTradeOnThisTip: () -> Unit,
        disFinishLend: () -> Unit,

        confirmedLend: () -> Unit,
        complaintNew: () -> Unit,
        complaintDetails: () -> Unit
    ) {
        this.delete = delete
        this.edit = edit
        this.showQRCode = showQRCode
        this.pay = pay
        this.back = back
        this.reject = reject
        this.moreTime = moreTime
        this.finishLend = finishLend

        this.finishBorrow = finishBorrow
        // accepting the IOU is bound to the "yes, I traded on this" callback
        this.accept = yesIHasTradeOnThisTip

        this.disFinishLend = disFinishLend
        this.confirmedLend = confirmedLend
        this.complaintNew = complaintNew
        this.complaintDetails = complaintDetails
    }
}
