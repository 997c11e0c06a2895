package markers

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import mapitems.MapVacancyItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render.MarkerIconGenerator
import ru.hh.shared.core.model.location.LocationPoint

/**
 * The markers of the search results' map: one placemark a cluster, carrying the cluster as its data,
 * with the picked one drawn active.
 */
class VacancyMarkerManager(
    private val mapView: MapView,
    private val markerIconGenerator: MarkerIconGenerator,
) {

    private val placemarks = mutableListOf<PlacemarkMapObject>()

    /** Puts the markers of [vacancies] in place of the shown ones; the one at [activeId] is active. */
    fun updateMarkers(vacancies: List<MapVacancyItem>, activeId: LocationPoint?) {
        val collection = mapView.map.mapObjects
        placemarks.forEach(collection::remove)
        placemarks.clear()
        vacancies.forEach { item ->
            val icon = ImageProvider.fromBitmap(markerIconGenerator.generate(item, isActive = item.point == activeId))
            placemarks += collection.addPlacemark(Point(item.point.latitude, item.point.longitude), icon).apply { userData = item }
        }
        mapView.invalidate()
    }

    /** Draws the marker at [point] active and the others not. */
    fun selectMarker(point: Point) {
        placemarks.forEach { placemark ->
            val item = placemark.userData as? MapVacancyItem ?: return@forEach
            val isActive = item.point.latitude == point.latitude && item.point.longitude == point.longitude
            placemark.setIcon(ImageProvider.fromBitmap(markerIconGenerator.generate(item, isActive)))
        }
        mapView.invalidate()
    }
}
