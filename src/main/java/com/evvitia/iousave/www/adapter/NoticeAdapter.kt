/*
 * RecyclerView adapter for a fixed list of notices. It inflates item_notice for each new holder
 * and, on bind, passes the notice and its position to NoticeViewHolder.update.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.NoticeItemBinding
import com.evvitia.iousave.www.entity.Notice

class NoticeAdapter(private val notices: List<Notice>) : RecyclerView.Adapter<NoticeViewHolder>() {
    /**
     * The count is read from the list given at construction; later changes to that list appear
     * only after the adapter is notified.
     */
    override fun getItemCount() = notices.size
    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) = holder.update(notices[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = DataBindingUtil.inflate<NoticeItemBinding>(LayoutInflater.from(parent.context), R.layout.item_notice, parent, false)
        return NoticeViewHolder(binding)
    }
}
