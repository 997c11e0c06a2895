package ru.hh.shared.core.ui.address_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.yandex.mapkit.geometry.Point

/**
 * A small map around one point, shown in the address blocks.
 *
 * Stand-in for the map itself: the map renderer can't be had, so the preview draws a plain
 * background (dark in the dark theme) with a marker at its centre, the point it was given, while the
 * host is started.
 */
class MapPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MARKER_COLOR }

    var center: Point? = null
        private set

    var isStarted: Boolean = false
        private set

    fun showPoint(center: Point, darkTheme: Boolean, prevMapZoom: Double) {
        this.center = center
        setBackgroundColor(if (darkTheme) DARK_BACKGROUND else LIGHT_BACKGROUND)
        invalidate()
    }

    fun onStart() {
        isStarted = true
        invalidate()
    }

    fun onStop() {
        isStarted = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isStarted && center != null) {
            canvas.drawCircle(width / 2f, height / 2f, MARKER_RADIUS * resources.displayMetrics.density, markerPaint)
        }
    }

    private companion object {
        const val MARKER_RADIUS = 8f
        val MARKER_COLOR = Color.rgb(0xE5, 0x39, 0x35)
        val LIGHT_BACKGROUND = Color.rgb(0xEE, 0xEE, 0xE6)
        val DARK_BACKGROUND = Color.rgb(0x30, 0x30, 0x36)
    }
}
