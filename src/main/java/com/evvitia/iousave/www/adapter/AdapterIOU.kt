/*
 * Adapter for IOU rows that also keeps a horizontal scroll offset for each row's llContainer.
 * Every position reports _2, so rows use item_debt_2. bindViewHolder fills the row, then scrolls
 * it to selectedPosition when the shown user is the lender, or back to 0 otherwise.
 * refreshScrollPosition changes the offset and rebinds all rows.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.IouItemBinding
import com.evvitia.iousave.www.binding.UserDebtSummaryBinding
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.User

class AdapterIOU(
        private val items: List<IOU>,
        private val fragment: Fragment?,
        private val user: User?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * X offset in pixels passed to scrollTo, not a list index.
     */
    private var selectedPosition : Int = 0

    enum class ViewType {
        _1, _2
    }

    /**
     * Any view type other than the two ordinals falls back to item_debt_1. Every branch yields
     * IouViewHolder, so the cast in onBindViewHolder holds.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): IouViewHolder<ViewDataBinding> {
        return when (viewType) {
            ViewType._1.ordinal -> {
                val binding = DataBindingUtil.inflate<UserDebtSummaryBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_debt_1, parent, false)
                IouViewHolder<ViewDataBinding>(binding, fragment, user)
            }
            ViewType._2.ordinal -> {
                val binding = DataBindingUtil.inflate<IouItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_debt_2, parent, false)
                IouViewHolder<ViewDataBinding>(binding, fragment, user)
            }
            else -> {
                val binding = DataBindingUtil.inflate<UserDebtSummaryBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_debt_1, parent, false)
                IouViewHolder<ViewDataBinding>(binding, fragment, user)
            }
        }
    }

    /**
     * Stores the offset without notifying, so only rows bound afterwards use it.
     */
    fun setScrollPosition(position : Int){
        selectedPosition = position
    }

    fun bindViewHolder(holder: IouViewHolder<ViewDataBinding>, position: Int) {
        holder.update(items[position], position)
        if(holder.binding is IouItemBinding) {
            // Resetting to 0 is needed because recycled holders keep the scroll of the row they
            // showed before. With selectedPosition 120, only rows whose lenderId equals
            // user.userId sit at x 120.
            if (user != null && user.userId != null && user.userId == items[position]?.lenderId) {
                (holder.binding as IouItemBinding).llContainer.scrollTo(selectedPosition, 0)
            } else {
                (holder.binding as IouItemBinding).llContainer.scrollTo(0, 0)
            }
        }
    }

    fun refreshScrollPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return ViewType._2.ordinal
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindViewHolder(holder as IouViewHolder<ViewDataBinding>, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)
}
