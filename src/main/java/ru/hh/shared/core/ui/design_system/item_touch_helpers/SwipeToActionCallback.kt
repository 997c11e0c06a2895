/*
 * Paints an action under list rows swiped to the start and reports each finished swipe to onSwiped
 * with the row's adapter position and direction. The paints, tinted icon and title are built once
 * from config when the callback is made. On each frame, onChildDraw paints the strip the row
 * uncovers, then hands off to the base class, which moves the row.
 */
package ru.hh.shared.core.ui.design_system.item_touch_helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.hh.shared.core.utils.android.resolveAttr

/**
 * Swiping a list row to the start runs an action on it: under the row the action's background,
 * icon and title show while it is dragged.
 */
class SwipeToActionCallback(
    private val context: Context,
    private val config: Config,
    private val onSwiped: (position: Int, direction: Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    data class Action(
        @DrawableRes val iconRes: Int,
        @AttrRes val backgroundAttr: Int,
        @StringRes val title: Int,
        @AttrRes val iconTint: Int,
        @ColorInt val titleColor: Int,
    )

    data class Config(val action: Action)

    private val backgroundPaint = Paint().apply { color = context.resolveAttr(config.action.backgroundAttr) }
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.action.titleColor
        textSize = TITLE_SIZE_SP * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.RIGHT
    }
    /**
     * mutate() gives this callback its own drawable state, so the tint does not reach other users
     * of the resource. With no drawable, icon is null and only the title is drawn.
     */
    private val icon = ContextCompat.getDrawable(context, config.action.iconRes)?.mutate()?.apply {
        setTint(context.resolveAttr(config.action.iconTint))
    }
    private val title = context.getString(config.action.title)

    /**
     * No drag directions are given, so rows are never moved.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder.bindingAdapterPosition, direction)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val row = viewHolder.itemView
        // dX is negative while the row slides to the start; any other offset draws nothing here.
        if (dX < 0) {
            val left = row.right + dX
            canvas.drawRect(left, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), backgroundPaint)
            val padding = (PADDING_DP * context.resources.displayMetrics.density).toInt()
            // The title is right-aligned, so textEnd is its right end. It sits one padding from
            // the edge, or a further icon width plus padding to the left when there is an icon.
            var textEnd = row.right - padding
            icon?.let {
                val top = row.top + (row.height - it.intrinsicHeight) / 2
                it.setBounds(row.right - padding - it.intrinsicWidth, top, row.right - padding, top + it.intrinsicHeight)
                it.draw(canvas)
                textEnd -= it.intrinsicWidth + padding
            }
            // The baseline centres the text vertically: for a 100px row at top 0 with ascent -30
            // and descent 8, y = 50 - (-22)/2 = 61.
            canvas.drawText(title, textEnd.toFloat(), row.top + row.height / 2f - (titlePaint.ascent() + titlePaint.descent()) / 2, titlePaint)
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private companion object {
        const val TITLE_SIZE_SP = 14f
        const val PADDING_DP = 16
    }
}
