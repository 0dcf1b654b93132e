/*
 * Displays a Bankcard in a BankcardItemBinding row; refresh passes the bound value to the binding
 * and applies it at once.
 */
package com.evvitia.iousave.www.adapter

import com.evvitia.iousave.www.binding.BankcardItemBinding
import com.evvitia.iousave.www.entity.Bankcard

class BankcardViewHolder(binding: BankcardItemBinding) : BindingViewHolder<BankcardItemBinding, Bankcard>(binding) {
    init {
        binding.root.setOnClickListener {
        }
    }

    override fun refresh() {
        binding.setBankcard(value)
        binding.executePendingBindings()
    }
}
