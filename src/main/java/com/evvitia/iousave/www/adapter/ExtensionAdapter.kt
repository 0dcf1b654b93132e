/*
 * Adapter that shows each Extension in an item_extension row. The same iou, possibly null, goes to
 * every ExtensionViewHolder when it is created, while update gets the extension at that position.
 * The cast in onBindViewHolder holds because createHolder only builds ExtensionViewHolder.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.ExtensionItemBinding
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU

class ExtensionAdapter(private val extensions: List<Extension>, private val iou: IOU?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun createHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder {
        val binding = DataBindingUtil.inflate<ExtensionItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_extension, parent, false)
        // iou is fixed for the adapter, so showing another IOU takes a new adapter.
        return ExtensionViewHolder(binding, iou)
    }

    fun bindViewHolder(holder: ExtensionViewHolder, position: Int) {
        holder.update(extensions[position], position)
    }

    override fun getItemCount() = extensions.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindViewHolder(holder as ExtensionViewHolder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)
}
