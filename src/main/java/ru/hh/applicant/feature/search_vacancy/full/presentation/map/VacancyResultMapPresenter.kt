/*
 * A Moxy presenter holding the map state of the search session. After the first attach, each
 * session from the interactor triggers a load over the default bound, and the camera is fitted to
 * the returned clusters. Later visible-region changes reload clusters for the bound on screen.
 * Every load result or error is folded into mapState, converted by stateConverter and pushed to
 * the view through showState. Cluster taps and the location button act on the view directly, and
 * only a point selection touches mapState.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import mapcluster.MapCluster
import mapstate.MapErrorState
import mapstate.MapSuccessState
import mapstate.VacancyResultMapState
import moxy.MvpPresenter
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.map.SearchVacancyMapInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoBoundWithZoom
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterRequestParams
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.Viewport
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultMapErrorConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter.VacancyResultToStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.MapClusterState
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapState
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.rx.SchedulersProvider
import searchmap.SearchSessionMapResult
import session.SearchSessionState

/**
 * The search results' map of the Moxy view: the clusters of the map session's search (all of them for
 * a new search, shown in their bound; then those of the part of the map on screen), a tapped cluster
 * zoomed into or picked, and the user's location.
 */
class VacancyResultMapPresenter(
    private val interactor: SearchVacancyMapInteractor,
    private val errorConverter: VacancyResultMapErrorConverter,
    private val stateConverter: VacancyResultToStateConverter,
    private val analytics: SearchVacancyMapAnalytics,
    private val schedulers: SchedulersProvider,
) : MvpPresenter<VacancyResultMapView>() {

    /**
     * Holds the session subscription and the location requests, and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * At most one cluster load runs at a time; each new load disposes the previous one so a stale
     * response cannot overwrite a newer state.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Holds previous and current results, the cluster selection, the last error and the request
     * params of the last load.
     */
    private var mapState = SearchVacancyMapState.initial
    /**
     * Null until the first session arrives. Until then, region changes store their bound but load
     * nothing.
     */
    private var session: SearchSessionState? = null
    /**
     * The last bound and zoom, used to skip reloads when the map reports an unchanged region.
     */
    private var geoBoundWithZoom = GeoBoundWithZoom.getDefault()
    /**
     * The map size in points. It only takes effect in the next load's request params.
     */
    private var viewport = Viewport.getDefault()

    override fun onFirstViewAttach() {
        disposables.add(
            interactor.observeSession()
                .observeOn(schedulers.mainThread())
                .subscribe { newSession ->
                    session = newSession
                    // A new session loads with fitResult true: it ignores the visible region and
                    // moves the camera to the results.
                    load(newSession, fitResult = true)
                }
        )
    }

    fun onViewportChanged(widthPoints: Int, heightPoints: Int) {
        viewport = Viewport(widthPoints, heightPoints)
    }

    fun onVisibleRegionChanged(region: LocationRegion, mapZoom: Int) {
        val newBound = GeoBoundWithZoom(region, mapZoom)
        // Equal bound and zoom, by GeoBoundWithZoom's equals, cause no reload.
        if (newBound == geoBoundWithZoom) return
        geoBoundWithZoom = newBound
        session?.let { load(it, fitResult = false) }
    }

    fun onClusterClick(cluster: MapCluster) {
        val item = cluster.item
        analytics.logClusterClick(item.count)
        val box = item.box
        // A group of more than one vacancy that has a box is zoomed into, animated, with no
        // selection change. A single vacancy, or a group without a box, is selected instead.
        if (item.count > 1 && box != null) {
            viewState.showBound(box.toBoundingBox(), MAX_ZOOM, animated = true, byUser = true)
            return
        }
        // Only the cluster state changes, to a selection holding the point and its geoHash;
        // results, error and params are kept.
        mapState = SearchVacancyMapState(
            mapState.previous, mapState.current,
            MapClusterState(MapClusterState.Selection(MapClusterState.SelectedPoint(item.point, item.geoHash))),
            mapState.error, mapState.geoClusterRequestParams,
        )
        viewState.changeSelectedCluster(cluster)
        // The camera centres on the selected point at MAX_ZOOM.
        viewState.showLocation(item.point, MAX_ZOOM)
    }

    fun onFindMyLocationClick() {
        analytics.logFindMyLocationClick()
        // Without permission, only the snack is shown; no request or progress indicator follows.
        if (!interactor.isLocationPermissionGranted) {
            viewState.showRequestPermissionSnack()
            return
        }
        // doFinally turns the indicator off after success, error or disposal alike.
        viewState.setUserLocationInProgress(true)
        disposables.add(
            interactor.requestUserLocation()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doFinally { viewState.setUserLocationInProgress(false) }
                .subscribe(
                    { point -> viewState.showUserLocation(point, USER_LOCATION_ZOOM) },
                    { error -> viewState.showError(errorConverter.toErrorMessage(error).subtitle) },
                )
        )
    }

    override fun onDestroy() {
        // loadDisposable is not in disposables, so it is disposed separately.
        loadDisposable?.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    private fun load(session: SearchSessionState, fitResult: Boolean) {
        // fitResult swaps the visible bound for the default one, while the viewport is sent either
        // way.
        val requestParams = GeoClusterRequestParams(if (fitResult) GeoBoundWithZoom.getDefault() else geoBoundWithZoom, viewport)
        loadDisposable?.dispose()
        loadDisposable = interactor.loadClusters(session, requestParams)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { result ->
                    mapState = SearchVacancyMapState(mapState.current, SearchSessionMapResult(session, result), geoClusterRequestParams = requestParams)
                    // The old current result becomes previous and the new one becomes current,
                    // tagged with its session and request params.
                    showState()
                    // The clusters list may be null; it is treated as empty, so there is no camera
                    // fit.
                    val clusters = result.geoClusterVacancies.geoClusters.orEmpty()
                    if (fitResult && clusters.isNotEmpty()) {
                        // The box spans the smallest and largest latitude and longitude. For
                        // example, clusters at (55.7, 37.5) and (55.8, 37.7) give the corners
                        // (55.7, 37.5) and (55.8, 37.7).
                        val box = BoundingBox(
                            Point(clusters.minOf { it.lat }, clusters.minOf { it.lon }),
                            Point(clusters.maxOf { it.lat }, clusters.maxOf { it.lon }),
                        )
                        // Not animated and flagged as not by the user, since the presenter moves
                        // the camera itself.
                        viewState.showBound(box, MAX_ZOOM, animated = false, byUser = false)
                    }
                },
                { error ->
                    mapState = SearchVacancyMapState(mapState.previous, mapState.current, mapState.clusterState, error, requestParams)
                    // On failure, results and selection stay, the error and params are recorded,
                    // and showState decides what to display.
                    showState()
                },
            )
    }

    private fun showState() {
        val resultState = stateConverter.convert(mapState)
        // An error state shows its message and still goes into setState.
        if (resultState is MapErrorState) viewState.showError(resultState.subtitle)
        // Markers come only from a success state; any other state sends an empty item list.
        viewState.setState(VacancyResultMapState((resultState as? MapSuccessState)?.result?.items.orEmpty(), resultState))
    }

    /**
     * The corners are normalised to min and max whatever their order. For example, topLeftLat 55.9
     * and bottomRightLat 55.6 give a southern edge of 55.6.
     */
    private fun LocationRegion.toBoundingBox() = BoundingBox(
        Point(minOf(topLeftLat, bottomRightLat), minOf(topLeftLng, bottomRightLng)),
        Point(maxOf(topLeftLat, bottomRightLat), maxOf(topLeftLng, bottomRightLng)),
    )

    private companion object {
        // The zoom cap used for cluster zoom-in, point selection and fitting results; the user's
        // location shows at 14.
        const val MAX_ZOOM = 15f
        const val USER_LOCATION_ZOOM = 14f
    }
}
