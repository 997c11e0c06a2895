/*
 * Keeps the map screen's state in private fields and turns Rx results into VacancyResultMapUiState
 * updates and one-off VacancyResultUiEvents. Each session from observeSession goes to load, which
 * asks the interactor for clusters using params built from the stored viewport and visible bound.
 * The new SearchVacancyMapState then passes through stateConverter in showMapState. The screen
 * feeds changeViewport, onVisibleRegionChanged and taps into this class. Load and location results
 * are observed on schedulers.mainThread() before they touch the fields or publish events.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import io.reactivex.disposables.Disposable
import mapitems.MapVacancyItem
import mapstate.MapEmptyState
import mapstate.MapErrorState
import mapstate.MapSuccessState
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoBoundWithZoom
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterRequestParams
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.Viewport
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultMapErrorConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultToStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.MapClusterState
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapResult
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapState
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import searchmap.SearchSessionMapResult
import session.SearchSessionState
import javax.inject.Inject

/**
 * The search results' map. While the screen is started it follows the map's search session: each new
 * search loads the clusters of its vacancies and shows them all; a moved camera loads those of the
 * part of the map on screen. A tapped cluster of several vacancies is zoomed into, one that can't be
 * split is picked. The location button moves the map to the user (or asks for the permission).
 */
class VacancyResultMapViewModel @Inject constructor(
    private val interactor: SearchVacancyMapInteractor,
    private val stateConverter: VacancyResultToStateConverter,
    private val errorConverter: VacancyResultMapErrorConverter,
    private val analytics: SearchVacancyMapAnalytics,
    private val schedulers: SchedulersProvider,
) : ManualStateViewModel<VacancyResultUiEvent, VacancyResultMapUiState>(VacancyResultMapUiState()) {

    private var mapState: SearchVacancyMapState = SearchVacancyMapState.initial
    /**
     * The last session seen. onStart compares new sessions to it by equality, and
     * onVisibleRegionChanged reloads it. It survives onStop, so an equal session arriving after a
     * restart loads nothing.
     */
    private var session: SearchSessionState? = null
    private var viewport: Viewport = Viewport.getDefault()
    private var geoBoundWithZoom: GeoBoundWithZoom = GeoBoundWithZoom.getDefault()
    private var sessionDisposable: Disposable? = null
    /**
     * The one cluster load in flight. load disposes it first, so an older response can't overwrite
     * a newer one.
     */
    private var loadDisposable: Disposable? = null
    /**
     * True from the start of a fitting load until some load succeeds; loads started in the
     * meantime inherit the fit.
     */
    private var fitPending = false

    fun onStart() {
        if (sessionDisposable != null) return
        sessionDisposable = interactor.observeSession()
            .observeOn(schedulers.mainThread())
            .subscribe { newSession ->
                if (newSession != session) {
                    session = newSession
                    load(newSession, fitResult = true)
                }
            }
    }

    fun onStop() {
        sessionDisposable?.dispose()
        sessionDisposable = null
    }

    fun changeViewport(widthDp: Int, heightDp: Int) {
        val newViewport = Viewport(widthDp, heightDp)
        // Only a real size change asks the screen to report its region; the new viewport goes out
        // with the next load's request params.
        if (newViewport != viewport) {
            viewport = newViewport
            publish(VacancyResultUiEvent.ViewportChanged)
        }
    }

    fun onVisibleRegionChanged(region: LocationRegion, mapZoom: Int) {
        val newBound = GeoBoundWithZoom(region, mapZoom)
        // The same region and zoom load nothing. With no session yet, the new bound is only stored
        // for the first load.
        if (newBound == geoBoundWithZoom) return
        geoBoundWithZoom = newBound
        session?.let { load(it, fitResult = false) }
    }

    fun onCameraStoppedAtHighZoom() {
        publish(VacancyResultUiEvent.ViewportChanged)
    }

    /** Below the lowest zoom the clusters are asked for, the map goes back to it, at the same place. */
    fun onCameraStoppedAtLowZoom(map: Map, cameraPosition: CameraPosition) {
        val target = cameraPosition.target
        // The camera keeps its target, and only its zoom is raised to MIN_CLUSTERS_ZOOM (3).
        publish(VacancyResultUiEvent.MoveToPoint(LocationPoint(target.latitude, target.longitude), MIN_CLUSTERS_ZOOM))
    }

    fun onMapObjectTap(item: MapVacancyItem?) {
        item ?: return
        analytics.logClusterClick(item.count)
        val box = item.box
        // Zooms in only for a cluster of more than one vacancy whose box has extent in both
        // latitude and longitude. A count of 5 whose box has equal latitudes, or any single
        // vacancy, is picked instead.
        if (item.count > 1 && box != null && box.topLeftLat != box.bottomRightLat && box.topLeftLng != box.bottomRightLng) {
            publish(VacancyResultUiEvent.FitBounds(box.toBoundingBox(), reduceZoom = false, duration = CAMERA_MOVE_DURATION))
            return
        }
        // Picking replaces the whole cluster state, so at most one cluster is picked at a time;
        // showMapState then redraws the markers with it.
        mapState = mapState.copyWith(
            clusterState = MapClusterState(MapClusterState.Selection(MapClusterState.SelectedPoint(item.point, item.geoHash)))
        )
        showMapState()
        publish(VacancyResultUiEvent.SelectPoint(item.point, SELECTED_POINT_ZOOM))
    }

    fun onFindMyLocationClicked() {
        analytics.logFindMyLocationClick()
        if (!interactor.isLocationPermissionGranted) {
            publish(VacancyResultUiEvent.RequestLocationPermission)
            return
        }
        // doFinally turns the flag off on success, on error or on disposal. The request lives
        // until the view model is cleared.
        updateState { it.copy(loadUserLocation = true) }
        interactor.requestUserLocation()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doFinally { updateState { it.copy(loadUserLocation = false) } }
            .subscribe(
                { point -> publish(VacancyResultUiEvent.MoveToPoint(point, USER_LOCATION_ZOOM)) },
                { error -> showError(errorConverter.toErrorMessage(error)) },
            )
            .disposeOnCleared()
    }

    fun onZoomClick(direction: MapZoomDirection) {
        analytics.logZoomClick(direction)
    }

    /** A load that replaces one still showing a new search's clusters in full shows them in full too. */
    private fun load(session: SearchSessionState, fitResult: Boolean) {
        // Example: a new session starts a fitting load, and the camera moves before it returns, so
        // onVisibleRegionChanged calls load(fitResult = false). fitPending keeps fit true, so the
        // whole result is still asked for and framed.
        val fit = fitResult || fitPending
        fitPending = fit
        // A fitting load asks for GeoBoundWithZoom.getDefault() instead of the area now on screen.
        val requestParams = GeoClusterRequestParams(geoBoundWithZoom.takeUnless { fit } ?: GeoBoundWithZoom.getDefault(), viewport)
        loadDisposable?.dispose()
        loadDisposable = interactor.loadClusters(session, requestParams)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { result ->
                    val selected = mapState.clusterState.selection.selectedPoint
                    // The pick survives only if the new result has a cluster with the same
                    // geoHash; otherwise the selection is reset.
                    val stillThere = result.geoClusterVacancies.geoClusters.orEmpty().any { it.geoHash == selected?.geoHash }
                    mapState = SearchVacancyMapState(
                        previous = mapState.current,
                        current = SearchSessionMapResult(session, result),
                        clusterState = if (stillThere) mapState.clusterState else MapClusterState(),
                        geoClusterRequestParams = requestParams,
                    )
                    showMapState()
                    // Cleared only on success: after a failed fitting load, the next load still
                    // fits, even one started by a camera move.
                    fitPending = false
                    if (fit) fitClusters()
                },
                { error ->
                    mapState = mapState.copyWith(error = error, requestParams = requestParams)
                    showMapState()
                },
            )
            .also { it.disposeOnCleared() }
    }

    private fun showMapState() {
        when (val resultState = stateConverter.convert(mapState)) {
            is MapSuccessState -> updateState { it.copy(searchVacancies = resultState.result) }
            is MapEmptyState -> {
                // An empty result clears the markers and shows the converter's snack. An error
                // state only shows a snack and leaves the markers as they were.
                updateState { it.copy(searchVacancies = emptyResult()) }
                publish(VacancyResultUiEvent.ShowSnack(resultState.title, resultState.subtitle))
            }
            is MapErrorState -> showError(resultState)
        }
    }

    private fun showError(error: MapErrorState) {
        publish(VacancyResultUiEvent.ShowSnack(error.title, error.subtitle))
    }

    private fun emptyResult() = SearchVacancyMapResult(
        state = mapState,
        items = emptyList(),
        geoClusterRequestParams = mapState.geoClusterRequestParams,
    )

    /** Shows all the loaded clusters: the box around them, or the one cluster up close. */
    private fun fitClusters() {
        val clusters = mapState.current.result?.geoClusterVacancies?.geoClusters.orEmpty()
        if (clusters.isEmpty()) return
        val south = clusters.minOf { it.lat }
        val north = clusters.maxOf { it.lat }
        val west = clusters.minOf { it.lon }
        val east = clusters.maxOf { it.lon }
        // When all clusters sit on one point, the box has no size, so the map moves to that point
        // instead; for example, two clusters both at (55.7, 37.6).
        if (south == north && west == east) {
            publish(VacancyResultUiEvent.MoveToPoint(LocationPoint(south, west), SELECTED_POINT_ZOOM))
        } else {
            // The southwest corner comes from the smallest latitude and longitude, the northeast
            // from the largest; reduceZoom leaves room around the outer markers.
            publish(VacancyResultUiEvent.FitBounds(BoundingBox(Point(south, west), Point(north, east)), reduceZoom = true, duration = CAMERA_MOVE_DURATION))
        }
    }

    private fun SearchVacancyMapState.copyWith(
        clusterState: MapClusterState = this.clusterState,
        error: Throwable? = this.error,
        requestParams: GeoClusterRequestParams = this.geoClusterRequestParams,
    ) = SearchVacancyMapState(previous, current, clusterState, error, requestParams)

    /**
     * Orders the corners so the first point is southwest, however the region gives them: topLeft
     * (56, 37) and bottomRight (55, 38) become (55, 37) and (56, 38).
     */
    private fun LocationRegion.toBoundingBox() = BoundingBox(
        Point(minOf(topLeftLat, bottomRightLat), minOf(topLeftLng, bottomRightLng)),
        Point(maxOf(topLeftLat, bottomRightLat), maxOf(topLeftLng, bottomRightLng)),
    )

    private companion object {
        const val MIN_CLUSTERS_ZOOM = 3f
        // Zoom for a picked cluster and for a result whose clusters all share one point.
        const val SELECTED_POINT_ZOOM = 15f
        const val USER_LOCATION_ZOOM = 14f
        const val CAMERA_MOVE_DURATION = 0.3f
    }
}
