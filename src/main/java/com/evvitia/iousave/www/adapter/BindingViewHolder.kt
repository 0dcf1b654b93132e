/*
 * Base RecyclerView holder that keeps the generated binding and the last bound item. update stores
 * value and position first and then calls refresh, so subclasses can read value there.
 */
package com.evvitia.iousave.www.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

abstract class BindingViewHolder<out T : ViewDataBinding, V>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    protected var value: V? = null
        private set
    private var position: Int? = null

    fun update(value: V, position: Int) {
        this.value = value
        this.position = position
        refresh()
    }

    protected abstract fun refresh()
}
