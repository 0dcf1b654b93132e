/*
 * Adapter showing one BankcardViewHolder per card, each bound to the card at its position.
 * getItemViewType defers to the RecyclerView default, which is 0 for every position, so all rows
 * share one holder type. The cast in onBindViewHolder holds because createHolder only builds
 * BankcardViewHolder.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.BankcardItemBinding
import com.evvitia.iousave.www.entity.Bankcard

class BankcardAdapter(private val bankcards: List<Bankcard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun createHolder(parent: ViewGroup, viewType: Int): BankcardViewHolder {
        // Inflated without attaching; RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<BankcardItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_bank_card, parent, false)
        return BankcardViewHolder(binding)
    }

    fun bindViewHolder(holder: BankcardViewHolder, position: Int) {
        holder.update(bankcards[position], position)
    }

    override fun getItemCount() = bankcards.size
    override fun getItemViewType(position: Int) = super.getItemViewType(position)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindViewHolder(holder as BankcardViewHolder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)
}
