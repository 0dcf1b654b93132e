/*
 * Adapter that puts a title row before the records when there are any. With 3 records there are 4
 * rows: position 0 is bound with an empty Record and position 2 with items[1]. An empty list
 * yields no rows, not even the title.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.SummaryTextBinding
import com.evvitia.iousave.www.entity.Record

class AdapterRecord(private val items: List<Record>, private val tab: Tab) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class Type {
        Title, Content
    }

    enum class Tab {
        Tab1, Tab2, Tab3
    }

    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) Type.Title.ordinal else Type.Content.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordViewHolder) {
            if (position == 0) {
                holder.update(Record(), position)
            } else {
                holder.update(items[position - 1], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the view type ordinal back into Type, with Title for unknown values; both types
        // share item_record, and the holder is told the tab and type.
        val type = if (viewType < Type.values().size) Type.values()[viewType] else Type.Title
        val binding: SummaryTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_record, parent, false)
        return RecordViewHolder(binding, tab, type)
    }
}
