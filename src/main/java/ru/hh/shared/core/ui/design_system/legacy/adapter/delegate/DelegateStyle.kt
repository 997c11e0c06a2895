/*
 * Adds a gap above a list's first row and a divider under every row but the last. getItemOffsets
 * reserves the space and onDraw paints the dividers into it.
 */
package ru.hh.shared.core.ui.design_system.legacy.adapter.delegate

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterPart

/**
 * The look of a list's rows: a gap of [paddingTop] pixels over the first one and a divider of
 * [dividerHeight] pixels in [dividerColor] under each but the last.
 */
class DelegateStyle(
    private val paddingTop: Int,
    @ColorInt private val dividerColor: Int,
    private val dividerHeight: Int,
) : RecyclerView.ItemDecoration(), AdapterPart {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) paddingTop else 0
        // With 3 items, positions 0 and 1 get dividerHeight below and position 2 gets none. A view
        // with no adapter position gets no space.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) dividerHeight else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            // Each divider fills the space reserved under its child, from the child's bottom down
            // by dividerHeight.
            canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + dividerHeight, paint)
        }
    }
}
