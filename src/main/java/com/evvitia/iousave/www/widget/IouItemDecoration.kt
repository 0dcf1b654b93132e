/*
 * Adds one-pixel dividers between RecyclerView rows. getItemOffsets reserves a gap below each row
 * except the last adapter position and rows whose view type is AdapterIOU.ViewType._1. onDraw does
 * not look at view types. For every attached child except the last one on screen, it paints the
 * row's width white. It then overlays the line colour starting insetLeft further right, so the
 * divider looks indented.
 */
package com.evvitia.iousave.www.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.adapter.AdapterIOU
import com.evvitia.iousave.www.util.Screen

class IouItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The indent is 30 scaled by screen width. Example: a ratio of 1.5 gives 45px.
     */
    private val insetLeft: Int = Math.round((Screen.widthRatio ?: 1f) * 30)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.RED
    }

    private val dividerHeight = 1

    private fun isSamePosition(position1: Int, position2: Int): Boolean {
        return position1 == position2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent?.adapter
        // Without a parent adapter the key is null, which is treated like any non-_1 row.
        val key = if (parent != null && adapter != null) adapter.getItemViewType(parent.getChildAdapterPosition(view)) else null
        val res = AdapterIOU.ViewType._1.ordinal
        if (key == null || key != res) {
            val index = parent?.getChildAdapterPosition(view) ?: 0
            val index1 = when {
                parent != null && adapter != null -> adapter.itemCount
                else -> 0
            }
            // Example: with 5 items, positions 0 to 3 get a 1px bottom gap and position 4 gets
            // none. An empty adapter compares against -1.
            if (!isSamePosition(index, index1 - 1)) {
                outRect?.set(0, 0, 0, dividerHeight)
                return
            }
        }
        // Reached for _1 rows and the last row, leaving the default empty offsets.
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent?.paddingLeft ?: 0
        val right = if (parent != null) parent.width - parent.paddingRight else 0
        val childCount = parent?.childCount ?: 0
        for (i in 0 until childCount) {
            // Compares against the last attached child, not the last adapter item, so the bottom
            // visible row never gets a line.
            if (!isSamePosition(i, childCount - 1)) {

                val child = parent?.getChildAt(i)
                val params = child?.layoutParams

                if (parent == null || child == null || params == null) {
                    // A child or layout params missing mid-loop aborts drawing with this
                    // exception.
                    throw TypeCastException("null cannot be cast to non-null type android.support.v7.widget.RecyclerView.LayoutParams")
                } else {
                    val lp = params as RecyclerView.LayoutParams
                    // The line sits just below the child's margin and follows translationY, so it
                    // moves with animating rows.
                    val top = child.bottom + lp.bottomMargin + Math.round(child.translationY)
                    val colorDrawable = ColorDrawable()
                    colorDrawable.color = Color.WHITE
                    colorDrawable.intrinsicHeight
                    colorDrawable.setBounds(left, top, right, top + dividerHeight)
                    colorDrawable.draw(canvas)

                    // The same drawable is reused. The line colour is drawn over the white strip
                    // from left + insetLeft, leaving the white part visible as the indent.
                    colorDrawable.color = ContextCompat.getColor(parent.context, R.color.line)
                    colorDrawable.setBounds(insetLeft + left, top, right, top + dividerHeight)
                    colorDrawable.draw(canvas)
                }
            }
        }
    }
}
