/*
 * A vertical column of two image buttons, zoom in above zoom out, whose clicks reach the callbacks
 * set through setOnZoomListeners.
 */
package ru.hh.shared.core.ui.map_buttons_view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import ru.hh.android.R

/**
 * The map's zoom in and zoom out buttons, one above the other.
 */
class MapZoomButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val zoomIn = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_input_add)
        contentDescription = context.getString(R.string.search_result_map_zoom_in)
    }

    private val zoomOut = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_delete)
        contentDescription = context.getString(R.string.search_result_map_zoom_out)
    }

    init {
        orientation = VERTICAL
        // They are added in this order so zoom in sits above zoom out in the vertical layout.
        addView(zoomIn)
        addView(zoomOut)
    }

    /**
     * Each call replaces both click listeners; until it is called, taps do nothing.
     */
    fun setOnZoomListeners(onZoomIn: () -> Unit, onZoomOut: () -> Unit) {
        zoomIn.setOnClickListener { onZoomIn() }
        zoomOut.setOnClickListener { onZoomOut() }
    }
}
