/*
 * Shows a fixed help screen. initView sets the layout and makes the header open the feedback
 * screen. It then builds a title view, an answer view and a divider for each entry from two
 * parallel string arrays, appending them to rootLayout in order.
 */
package com.evvitia.iousave.www.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.DividerBinding
import com.evvitia.iousave.www.binding.PlainTextBinding
import com.evvitia.iousave.www.binding.ScrollPanelBinding
import com.evvitia.iousave.www.binding.SingleTextBinding

class ActivityQNA : BaseActivity<ScrollPanelBinding>() {
    /**
     * Question titles. Each index pairs with the same index in answers, so both arrays must keep
     * the same length and order.
     */
    private val questions = arrayOf(
        "1. 怎么补借条？",
        "2. 借款和出借条件？",
        "3. 怎么找出借人或借款人？",
        "4. 是否可以提前还款？",
        "5. 销账和展期是什么意思？",
        "6. 逾期有什么影响？",
        "7. 由于个人的操作失误，或者是系统原因造成的逾期，怎么办？",
        "8. 借款人不还怎么办？",
        "9. 银行卡实名失败怎么办？",
        "10. 删除已支付服务费的借条，服务费怎么退还？"
    )

    /**
     * Read as answers[index] inside the questions loop. If this array is shorter than questions,
     * the missing index throws; extra answers are never shown.
     */
    private val answers = arrayOf(
        "出借人和借款人通过如微信、支付宝或现金等方式完成线下转账后，任意一方进入易存证点击打凭证，输入双方约定的金额、时间、利率、用途等信息后，确定并分享给对方，待对方确定后借款合同生效，生成借条。",
        "所有年满18岁的注册用户，在通过银行卡实名后，均可通过易存证平台进行借款或出借。",
        "易存证为网络借条管理平台，平台不进行双方推荐。",
        "借款人可以提前还款，借款人已经通过线下进行了还款后，在借条详情页点击去还款，可完成还款操作，但提前还款仍需支付借款合同规定的本金与利息。",
        "销账是借款人已经通过线下完成了还款的情况下，由出借人点击销账，表示借款人已还清本金和利息。展期是借款人无法按时还款的情况下，和出借人协商后，由出借人点击展期将还款时间进行延期。",
        "逾期将对信用产生不良影响，逾期的次数与金额将会展示在个人征信页面，逾期记录不可取消，大大降低再次借款成功的概率，请按时还款，保持良好的信用。",
        "如果逾期判定为因个人操作失误，或者系统原因（例如网络延迟，服务器故障等原因）造成，则逾期不记录为逾期，更不会对正常的房贷、车贷等个人信用贷款造成不良影响。",
        "电子借条与纸质借条具备一样的法律效力，出借人可在易存证下载双方的借款协议，在当地法院起诉借款人。",
        "银行卡实名时所填的手机号码必须为该卡的银行预留号码，身份证与姓名也必须与该卡对应。如果核实无务依然实名失败，请联系相关客服。",
        "删除已支付服务费的借条后，服务费将以余额的形式返还至你的账户，余额可用于下次打借条时支付服务费。"
    )

    /**
     * Tapping the header opens ActivityFeedback. Nothing is wired when the binding or its header
     * is null.
     */
    private fun setupFeedbackButton() {
        binding?.headerLayout?.let {
            it.setOnClickListener {
                navigateTo(ActivityFeedback::class.java , null, -1)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        setContentLayout(R.layout.act_qna, "常见问题及意见反馈")
        setupFeedbackButton()
        // Ten questions give ten titles, ten answers and nine dividers, so 29 views are appended
        // in question order.
        questions.forEachIndexed { index, title ->
            val inflater = LayoutInflater.from(this)
            // Inflated with no parent and not attached, so each view is added explicitly below. A
            // new set is inflated for each entry because one view can have only one parent.
            val tv = DataBindingUtil.inflate<PlainTextBinding>(inflater, R.layout.qna_title, null, false)
            val tvBinding = DataBindingUtil.inflate<SingleTextBinding>(inflater, R.layout.qna_content, null, false)
            val lineBinding = DataBindingUtil.inflate<DividerBinding>(inflater, R.layout.qna_line, null, false)

            tv?.let { tvb ->
                tvb.textView?.let { it.text = title }
            }
            tvBinding?.let { tvBd ->
                tvBd.textView?.let { it.text = answers[index] }
            }

            binding?.let { binding -> binding.rootLayout?.addView(tv.root) }
            binding?.let { binding -> binding.rootLayout?.addView(tvBinding.root) }
            // no divider after the last entry
            if (index != questions.size -1) {
                binding?.let { binding -> binding.rootLayout?.addView(lineBinding.root) }
            }
            binding?.executePendingBindings()
        }
    }

    override fun setupStatusBarView(view: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(view, layout)
        // Runs after the base call, so visible is the last state set on the status bar layout.
        layout?.let { it.visibility = View.VISIBLE}
    }
}
