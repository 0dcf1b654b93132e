/*
 * Adapter showing each Complaint.Reply in its own item_complaint row through a
 * ComplaintViewHolder, updated with the reply at that position; onBindViewHolder skips any other
 * holder class, which onCreateViewHolder never makes.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ComplaintReplyBinding
import com.evvitia.iousave.www.entity.Complaint

class ComplaintReplyAdapter(private val replies: List<Complaint.Reply>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = replies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ComplaintViewHolder) {
            holder.update(replies[position], position)
        }
    }

    /**
     * All rows share one view type, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ComplaintReplyBinding>(
                LayoutInflater.from(parent.context), R.layout.item_complaint, parent, false)
        return ComplaintViewHolder(binding)
    }
}
