// Stand-in for Yandex MapKit's MapView (com.yandex.mapkit.mapview.MapView), which no registry serves.
// Only the members the app calls. The map renderer can't be had: the view draws a plain background
// (dark in night mode) and a dot at each placemark of its map, placed by the map's visible region,
// while it is started.
package com.yandex.mapkit.mapview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MARKER_COLOR }

    val map: Map = Map {
        val density = resources.displayMetrics.density
        Pair(maxOf(1, (width / density).toInt()), maxOf(1, (height / density).toInt()))
    }

    val mapWindow: MapWindow = MapWindow(map)

    var isStarted: Boolean = false
        private set

    init {
        setWillNotDraw(false)
    }

    fun onStart() {
        isStarted = true
        invalidate()
    }

    fun onStop() {
        isStarted = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isStarted) return
        canvas.drawColor(if (map.isNightModeEnabled()) DARK_BACKGROUND else LIGHT_BACKGROUND)
        val region = map.visibleRegion
        val latSpan = region.topLeft.latitude - region.bottomLeft.latitude
        val lonSpan = region.topRight.longitude - region.topLeft.longitude
        if (latSpan <= 0.0 || lonSpan <= 0.0) return
        map.mapObjects.placemarkList.forEach { placemark ->
            val x = ((placemark.geometry.longitude - region.topLeft.longitude) / lonSpan * width).toFloat()
            val y = ((region.topLeft.latitude - placemark.geometry.latitude) / latSpan * height).toFloat()
            canvas.drawCircle(x, y, MARKER_RADIUS * resources.displayMetrics.density, markerPaint)
        }
    }

    private companion object {
        const val MARKER_RADIUS = 6f
        val MARKER_COLOR = Color.rgb(0xD6, 0x00, 0x1C)
        val LIGHT_BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE5)
        val DARK_BACKGROUND = Color.rgb(0x24, 0x26, 0x2B)
    }
}
