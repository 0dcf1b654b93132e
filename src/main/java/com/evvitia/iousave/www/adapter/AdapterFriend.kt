/*
 * Adapter listing Friend rows. getItemViewType reports _2 for every position, so createHolder
 * builds a FriendViewHolder from item_friend_2 for each row, and onBindViewHolder updates it with
 * the friend at that position.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.FriendItemBinding
import com.evvitia.iousave.www.binding.InputBarBinding
import com.evvitia.iousave.www.entity.Friend

class AdapterFriend(private val items: List<Friend>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ViewType {
        _1, _2
    }

    /**
     * Maps the ordinal of _1 to a NoOpHolder over item_friend_1 and any other value to a
     * FriendViewHolder; neither is attached, since RecyclerView attaches rows itself.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, Friend> {
        return if (viewType == ViewType._1.ordinal) {
            val binding = DataBindingUtil.inflate<InputBarBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_friend_1, parent, false)
            NoOpHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<FriendItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_friend_2, parent, false)
            FriendViewHolder(binding)
        }
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = ViewType._2.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left as inflated.
        if (holder is FriendViewHolder) {
            holder.update(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)

}
