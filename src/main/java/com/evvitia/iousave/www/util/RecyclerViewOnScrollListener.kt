/*
 * Fires a load-more callback when a list stops scrolling with its last item in view. onScrolled
 * records the last visible adapter position, and onScrollStateChanged reads that stored value once
 * scrolling goes idle, so it relies on onScrolled having run first.
 */
package com.evvitia.iousave.www.util

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class RecyclerViewOnScrollListener @JvmOverloads constructor(val i: I?) : RecyclerView.OnScrollListener() {
    
    interface I{
        fun onLoadMore()
    }

    private var lastVisibleItemPosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Turns the zero-based position into a count: with 20 items and index 19 visible, 20
        // equals itemCount and more is requested.
        val visibleItemPosition = lastVisibleItemPosition + 1
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (recyclerView != null) {
                val adapter = recyclerView.adapter
                // scrolled to the last item: ask for more
                if (adapter != null && visibleItemPosition == adapter.itemCount) {
                    if (i != null) {
                        i.onLoadMore()
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView?.layoutManager
        // Only a LinearLayoutManager updates the position; with any other manager it stays 0.
        if (layoutManager is LinearLayoutManager) {
            this.lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }
    }
}
