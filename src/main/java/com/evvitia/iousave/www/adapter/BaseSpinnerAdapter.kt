/*
 * Provides a base ArrayAdapter for spinners that fills one TextView with id spinner using the
 * subclass's getLabel. The closed spinner view is inflated from spinner_layout_parent and the
 * drop-down rows from spinner_layout_child. Both paths reuse a recycled convertView when one is
 * given and inflate only when it is null. Either way, the label is written again on every call.
 */
package com.evvitia.iousave.www.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.CardFooterBinding
import com.evvitia.iousave.www.binding.CardHeaderBinding

/**
 * These aliases name the generated binding classes used to inflate the closed layout and the
 * drop-down layout.
 */
internal typealias ParentBinding = CardFooterBinding
internal typealias ChildBinding = CardHeaderBinding

abstract class BaseSpinnerAdapter<T : Any>(ctx: Context, resource: Int,
                                           dataList: List<T>) : ArrayAdapter<T>(ctx, resource, dataList) {
    private val items: List<T> = dataList
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Gives the text for the item at position; it runs for new and recycled views alike, in both
     * getView and getDropDownView.
     */
    abstract fun getLabel(position: Int): String

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val binding = DataBindingUtil.inflate<ParentBinding>(inflater, R.layout.spinner_layout_parent, parent, false)
            binding.executePendingBindings()

            view = binding.root
        }

        val tvText = view?.findViewById<TextView>(R.id.spinner)
        tvText?.text = getLabel(position)

        return view ?: View(null)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val binding = DataBindingUtil.inflate<ChildBinding>(inflater, R.layout.spinner_layout_child, parent, false)
            view = binding.root
        }

        val tvText = view?.findViewById<TextView>(R.id.spinner)
        tvText?.text = getLabel(position)

        return view ?: View(context)
    }

    /**
     * Returns the element straight from the list given to the constructor; an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): T {
        return items[position]
    }
}
