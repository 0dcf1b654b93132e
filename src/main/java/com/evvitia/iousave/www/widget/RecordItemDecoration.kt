/*
 * Spaces out RecyclerView rows and paints dividers in the gaps. getItemOffsets reserves space
 * above each row. Rows of type AdapterRecord.Type.Title get 40 scaled by screen height, and all
 * others get 1px. onDraw paints a 1px line just below every attached child except the last one on
 * screen. The line is white across the padded width, then the line colour starting insetLeft
 * further right. It fills the top of the next row's reserved gap.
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
import com.evvitia.iousave.www.adapter.AdapterRecord
import com.evvitia.iousave.www.util.Screen

class RecordItemDecoration : RecyclerView.ItemDecoration() {
    private val insetLeft: Int = Math.round((Screen.widthRatio ?: 1f) * 30)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.RED
    }

    private val itemTopSpacing = 1
    /**
     * Example: a heightRatio of 1.25 gives a 50px gap above title rows, of which only the top 1px
     * is painted.
     */
    private val title_top_spacing = Math.round((Screen.heightRatio ?: 1f) * 40)

    private fun isSamePosition(position1: Int, position2: Int): Boolean {
        return position1 == position2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent?.adapter
        // With no adapter the key is null, and the row gets the 1px spacing.
        val key = if (parent != null && adapter != null) adapter.getItemViewType(parent.getChildAdapterPosition(view)) else null
        val res = AdapterRecord.Type.Title.ordinal
        if (key == null || key != res) {
            outRect?.set(0, itemTopSpacing, 0, 0)
        } else {
            outRect?.set(0, title_top_spacing, 0, 0)
        }

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent?.paddingLeft ?: 0
        val right = if (parent != null) parent.width - parent.paddingRight else 0
        val childCount = parent?.childCount ?: 0
        // View types are not checked here, so a line is drawn below each child except the last
        // visible one, including title rows.
        for (i in 0 until childCount) {
            if (!isSamePosition(i, childCount - 1)) {

                val child = parent?.getChildAt(i)
                val params = child?.layoutParams

                if (parent == null || child == null || params == null) {
                    // A missing child or layout params stops drawing with this exception.
                    throw TypeCastException("null cannot be cast to non-null type android.support.v7.widget.RecyclerView.LayoutParams")
                } else {
                    val lp = params as RecyclerView.LayoutParams
                    // Placed below the child's bottom margin and shifted by translationY, so the
                    // line tracks animating rows.
                    val top = child.bottom + lp.bottomMargin + Math.round(child.translationY)
                    val colorDrawable = ColorDrawable()
                    colorDrawable.color = Color.WHITE
                    colorDrawable.intrinsicHeight
                    colorDrawable.setBounds(left, top, right, top + itemTopSpacing)
                    colorDrawable.draw(canvas)
                    // Overdraws the white strip from the inset onward, so only the left insetLeft
                    // pixels stay white.
                    colorDrawable.color = ContextCompat.getColor(parent.context, R.color.line)
                    colorDrawable.setBounds(insetLeft + left, top, right, top + itemTopSpacing)
                    colorDrawable.draw(canvas)
                }
            }
        }
    }

}
