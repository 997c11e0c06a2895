// Stand-in for Yandex MapKit's Map (com.yandex.mapkit.map.Map), which no registry serves. Only the
// members the app calls. There is no map engine: the map keeps its camera, its settings, its logo and
// its objects. The visible region is worked out from the camera and the view's size as a flat
// (equirectangular) projection of 256-point tiles, and fitting a box gives the zoom that shows it all.
// A move of the camera is done at once (animations are not played) and told to the camera listeners
// as finished.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Logo
import kotlin.math.ln

import kotlin.math.min
import kotlin.math.pow

class Map internal constructor(private val sizeDp: () -> Pair<Int, Int>) {

    private val cameraListeners = mutableListOf<CameraListener>()

    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 1f, 0f, 0f)
        private set

    val logo: Logo = Logo()

    val mapObjects: MapObjectCollection = MapObjectCollection()

    private var nightModeEnabled: Boolean = false
    private var rotateGesturesEnabled: Boolean = true
    private var tiltGesturesEnabled: Boolean = true

    fun isNightModeEnabled(): Boolean = nightModeEnabled

    fun isRotateGesturesEnabled(): Boolean = rotateGesturesEnabled

    fun isTiltGesturesEnabled(): Boolean = tiltGesturesEnabled

    val visibleRegion: VisibleRegion
        get() {
            val (width, height) = sizeDp()
            val degreesPerDp = degreesPerDp(cameraPosition.zoom)
            val target = cameraPosition.target
            val top = target.latitude + height * degreesPerDp / 2
            val bottom = target.latitude - height * degreesPerDp / 2
            val left = target.longitude - width * degreesPerDp / 2
            val right = target.longitude + width * degreesPerDp / 2
            return VisibleRegion(Point(top, left), Point(top, right), Point(bottom, left), Point(bottom, right))
        }

    fun setNightModeEnabled(enabled: Boolean) {
        nightModeEnabled = enabled
    }

    fun setRotateGesturesEnabled(enabled: Boolean) {
        rotateGesturesEnabled = enabled
    }

    fun setTiltGesturesEnabled(enabled: Boolean) {
        tiltGesturesEnabled = enabled
    }

    fun addCameraListener(listener: CameraListener) {
        if (listener !in cameraListeners) cameraListeners.add(listener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)
    }

    /** The camera that shows the whole of [geometry]'s box, centred on it. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox
        val (width, height) = sizeDp()
        val latSpan = box.northEast.latitude - box.southWest.latitude
        val lonSpan = box.northEast.longitude - box.southWest.longitude
        val zoom = if (latSpan <= 0.0 && lonSpan <= 0.0) {
            MAX_ZOOM
        } else {
            val scale = min(
                if (lonSpan > 0.0) width * FULL_CIRCLE / (TILE_SIZE * lonSpan) else Double.MAX_VALUE,
                if (latSpan > 0.0) height * FULL_CIRCLE / (TILE_SIZE * latSpan) else Double.MAX_VALUE,
            )
            (ln(scale) / ln(2.0)).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
        }
        val center = Point(
            (box.northEast.latitude + box.southWest.latitude) / 2,
            (box.northEast.longitude + box.southWest.longitude) / 2,
        )
        return CameraPosition(center, zoom, 0f, 0f)
    }

    fun move(position: CameraPosition) {
        cameraPosition = CameraPosition(position.target, position.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM), position.azimuth, position.tilt)
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true) }
    }

    fun move(position: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        move(position)
        cameraCallback?.onMoveFinished(true)
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    private fun degreesPerDp(zoom: Float): Double = FULL_CIRCLE / (TILE_SIZE * 2.0.pow(zoom.toDouble()))

    private companion object {
        const val FULL_CIRCLE = 360.0
        const val TILE_SIZE = 256.0
        const val MIN_ZOOM = 0f
        const val MAX_ZOOM = 21f

    }
}
