package yandexmap

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

/**
 * Camera moves of a map view: to a camera position or a point (smoothly), and one zoom step in or out.
 */
object YandexMapHelper {

    private const val DEFAULT_DURATION = 0.3f
    private const val ZOOM_STEP = 1f

    fun MapView.moveCameraTo(cameraPosition: CameraPosition, duration: Float) {
        map.move(cameraPosition, Animation(Animation.Type.SMOOTH, duration), null)
    }

    fun MapView.moveToPoint(point: Point, zoom: Float) {
        val current = map.cameraPosition
        moveCameraTo(CameraPosition(point, zoom, current.azimuth, current.tilt), DEFAULT_DURATION)
    }

    fun zoomIn(mapView: MapView) = zoomBy(mapView, ZOOM_STEP)

    fun zoomOut(mapView: MapView) = zoomBy(mapView, -ZOOM_STEP)

    private fun zoomBy(mapView: MapView, step: Float) {
        val current = mapView.map.cameraPosition
        mapView.moveCameraTo(CameraPosition(current.target, current.zoom + step, current.azimuth, current.tilt), DEFAULT_DURATION)
    }
}
