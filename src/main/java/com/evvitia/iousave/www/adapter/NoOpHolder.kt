package com.evvitia.iousave.www.adapter

import android.databinding.ViewDataBinding

/**
 * Nothing from value is bound. refresh only flushes already pending bindings.
 */
class NoOpHolder<T : ViewDataBinding,V>(binding : T) : BindingViewHolder<T,V>(binding) {

    override fun refresh() {
        binding.executePendingBindings()
    }

    init {
        // consume clicks on the item without doing anything
        binding.root.setOnClickListener{
        }
    }
}
