/*
 * Displays an Extension row together with the IOU passed at construction; that same IOU is shown
 * for every extension this holder binds.
 */
package com.evvitia.iousave.www.adapter

import com.evvitia.iousave.www.binding.ExtensionItemBinding
import com.evvitia.iousave.www.entity.Extension
import com.evvitia.iousave.www.entity.IOU

class ExtensionViewHolder(binding: ExtensionItemBinding, private val iou: IOU?) : BindingViewHolder<ExtensionItemBinding, Extension>(binding) {
    init {
        binding.root.setOnClickListener {
        }
    }

    override fun refresh() {
        binding.setExtension(value)
        binding.setIou(iou)
        binding.executePendingBindings()
    }
}
