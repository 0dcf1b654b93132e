/*
 * Displays an IOU row. For IouItemBinding layouts it also picks the status icon and text color,
 * names the other party and drives a selection checkbox. A click opens ActivityIOUDetails for a
 * result with request code ActivityDebt.Req.Q1.ordinal. It goes through the fragment when one is
 * given, otherwise through the hosting BaseActivity. The checkbox stores its state in the bound
 * IOU's ui.checked, so the selection lives on the data rather than on the recycled view. Other
 * binding types get only the click handling and executePendingBindings.
 */
package com.evvitia.iousave.www.adapter

import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.activity.ActivityDebt
import com.evvitia.iousave.www.activity.ActivityIOUDetails
import com.evvitia.iousave.www.activity.BaseActivity
import com.evvitia.iousave.www.binding.IouItemBinding
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.UI
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.widget.IOUStatus

class IouViewHolder<out T : ViewDataBinding>(binding: T, fragment: Fragment?, private val user: User?) : BindingViewHolder<T, IOU>(binding) {
    private data class Data(val imgRes: Int, val colorRes: Int)

    /**
     * These icon and color pairs are used by index: 1 for a LENDING IOU that is not overdue, 3 for
     * an overdue one, and the rest are reached through styleMap.
     */
    private val styles = arrayOf(
            Data(R.mipmap.status_created, R.color._FCAF38),
            Data(R.mipmap.status_lending, R.color._A3CF4D),
            Data(R.mipmap.status_confirmed, R.color._3CC6ED),
            Data(R.mipmap.status_lending_2, R.color._F95335),
            Data(R.mipmap.status_repaid, R.color._674A40)
    )

    /**
     * Maps each status other than LENDING to its style; CREATED and REFUSED share entry 0. A
     * status without an entry leaves the icon and color unchanged.
     */
    private val styleMap: HashMap<IOUStatus, Data> = hashMapOf()

    init {
        styleMap[IOUStatus.CREATED] = styles[0]
        styleMap[IOUStatus.CONFIRMED] = styles[2]
        styleMap[IOUStatus.REFUSED] = styles[0]
        styleMap[IOUStatus.LENDING] = styles[3]
        styleMap[IOUStatus.REPAID] = styles[4]
        (if (binding is IouItemBinding) binding.rlItem else binding.root)?.setOnClickListener {
            val context = binding.root.context
            when (context) {
                is BaseActivity<*> -> {
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_BUNDLE_IOU_ID", value?.id)
                    val intent = Intent(context, ActivityIOUDetails::class.java)
                    intent.putExtras(bundle)
                    // When fragment is non-null this call returns Unit, so the Activity call after
                    // ?: runs only when fragment is null.
                    fragment?.startActivityForResult(intent, ActivityDebt.Req.Q1.ordinal)
                            ?: context.startActivityForResult(intent, ActivityDebt.Req.Q1.ordinal)
                }
            }
        }

        if (binding is IouItemBinding) {
            binding.llStatus?.setOnClickListener {
                binding.checkBox?.let {
                    binding.checkBox.isChecked = !it.isChecked
                }
            }

            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (value?.ui == null) {
                    value?.ui = UI()
                }
                value?.ui?.checked = isChecked
            }
        }
    }

    override fun refresh() {
        when (binding) {
            is IouItemBinding -> {
                // Compares each enum name with value.status; a null or unknown status matches
                // nothing and leaves the icon and color untouched.
                for (status in IOUStatus.values()) {
                    if (value?.status == status.name) {
                        // LENDING is styled by isOverdue: true uses styles[3], false uses
                        // styles[1], and null changes nothing.
                        if (value?.status == IOUStatus.LENDING.name) {
                            if (value?.isOverdue == true) {
                                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(binding.root.context, styles[3].colorRes))
                                binding.ivAvatar.setImageResource(styles[3].imgRes)
                            } else if (value?.isOverdue == false) {
                                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(binding.root.context, styles[1].colorRes))
                                binding.ivAvatar.setImageResource(styles[1].imgRes)
                            }
                        } else {
                            styleMap[status]?.let {
                                binding.tvStatusDesc.setTextColor(ContextCompat.getColor(binding.root.context, it.colorRes))
                            }
                            styleMap[status]?.let {
                                binding.ivAvatar.setImageResource(it.imgRes)
                            }
                        }
                    }
                }

                val userId = user?.userId
                // When the current user is the borrower, the row shows the lender's name with the
                // lender prefix; otherwise it shows the borrower's name. A null userId always
                // gives the borrower form.
                val name = if (userId != null && userId == value?.borrowerId) "出借人" + value?.lenderName else "借款人" + value?.borrowerName
                binding.tvSummary.text = name
                // Only the lender can toggle the checkbox; with a null user or userId it stays
                // disabled.
                binding.checkBox.isEnabled = userId != null && userId == value?.lenderId
                binding.setIou(value)
            }

            else -> {
            }
        }

        // Runs for every binding type, so pending binding expressions are applied before the row
        // is drawn.
        binding.executePendingBindings()
    }
}
