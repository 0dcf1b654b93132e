/*
 * Binds a Notice to a list row. A click opens the IOU details for the content's iouId, and refresh
 * rebuilds one child text line for each entry in the content's display map.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.activity.ActivityNoticeList
import com.evvitia.iousave.www.binding.NoticeItemBinding
import com.evvitia.iousave.www.binding.TitleTextBinding
import com.evvitia.iousave.www.entity.Notice

class NoticeViewHolder(binding : NoticeItemBinding) : BindingViewHolder<NoticeItemBinding, Notice>(binding) {

    init {
        binding.root.setOnClickListener{
            // The click does nothing unless the view's context is an ActivityNoticeList, and
            // nothing when the notice, content or iouId is null.
            val activity = it.context
            if(activity is ActivityNoticeList){

                val task_id = value?.content?.iouId
                task_id?.let {
                    activity.openIouDetails(it)
                }
            }
        }
    }

    override fun refresh() {

        binding.setNotice(value)
        binding.llRoot.removeAllViews()//首先删除所有的View，因为这是要复用的

        value?.let { n ->
            n.content?.let { c ->
                c.display?.forEach {
                    // Inflated with no parent and then added by hand; for example, a display entry
                    // with key 金额 and value 100 shows as "金额：100".
                    val bi = DataBindingUtil.inflate<TitleTextBinding>(LayoutInflater.from(binding.root.context), R.layout.item_notice_child, null, false)
                    bi.tvText.text = "${it.key}："+it.value
                    bi.executePendingBindings()
                    binding.llRoot.addView(bi.root)
                }
            }
        }

        binding.executePendingBindings()
    }
}
