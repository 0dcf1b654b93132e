package com.evvitia.iousave.www.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvitia.iousave.www.util.Screen

/**
 * Keeps cards apart: a gap of 20 design units (scaled by the height ratio) above every item, the
 * list's background showing through.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = Math.round((Screen.heightRatio ?: 1f) * 20)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, spacing, 0, 0)
    }
}
