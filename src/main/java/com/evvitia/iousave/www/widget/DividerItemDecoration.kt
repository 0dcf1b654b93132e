/*
 * Reserves a gap under each item and paints into it: getItemOffsets adds dividerHeight below every
 * item but the last adapter position, and onDraw fills that gap for each attached child, so both
 * methods must skip the same positions.
 */
package com.evvitia.iousave.www.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvitia.iousave.www.R

/**
 * A 1 px line in the line colour under every item but the last.
 */
class DividerItemDecoration : RecyclerView.ItemDecoration() {
    private val dividerHeight = 1
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the 1 px gap and position 4 gets none; a view without
        // an adapter position gets none either.
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.line)
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The line starts below the child's bottom margin, and adding translationY keeps it
            // under the item while it animates.
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat() + child.translationY
            canvas.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
