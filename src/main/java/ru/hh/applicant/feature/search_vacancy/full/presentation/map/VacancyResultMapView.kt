package ru.hh.applicant.feature.search_vacancy.full.presentation.map

import com.yandex.mapkit.geometry.BoundingBox
import mapcluster.MapCluster
import mapstate.VacancyResultMapState
import moxy.MvpView
import ru.hh.shared.core.model.location.LocationPoint

/**
 * The search results' map as its Moxy presenter drives it.
 */
interface VacancyResultMapView : MvpView {

    fun setUserLocationInProgress(inProgress: Boolean)

    /** Shows [boundingBox], at most at [zoom]. */
    fun showBound(boundingBox: BoundingBox, zoom: Float, animated: Boolean, byUser: Boolean)

    fun showRequestPermissionSnack()

    fun changeSelectedCluster(cluster: MapCluster)

    fun showUserLocation(point: LocationPoint, zoom: Float)

    fun showLocation(point: LocationPoint, zoom: Float)

    fun setState(state: VacancyResultMapState)

    fun showError(message: String)
}
