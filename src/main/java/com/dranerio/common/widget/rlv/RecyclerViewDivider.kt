/*
 * An ItemDecoration that reserves dividerHeight px after every item in getItemOffsets and paints a
 * filled rectangle into that gap in onDraw. orientation is compared with
 * LinearLayoutManager.VERTICAL: a vertical list gets the gap below each row, and any other value
 * puts it to the right of each column.
 */
package com.dranerio.common.widget.rlv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of dividerHeight px in dividerColor between the rows (or columns) of a list.
 */
class RecyclerViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor; style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the gap, the last one included.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, dividerHeight, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle begins at child.bottom, which is the top of the gap reserved
                // above. It spans the parent's width minus its side padding.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + dividerHeight).toFloat(), paint)
            } else {
                // In the horizontal case it begins at child.right and spans the parent's height
                // minus its top and bottom padding.
                c.drawRect(child.right.toFloat(), parent.paddingTop.toFloat(),
                    (child.right + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
