/*
 * Serves the map of the search results. It follows the MAP session of the search session feature,
 * loads vacancy clusters for that session's search through the vacancy repository, and asks the
 * location provider for the user's position. loadClusters uses the session its caller passes in.
 * requestUserLocation reads the MAP session at the moment of the call to label its request.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.map

import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.domain.exception.EmptyUserLocationException
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterRequestParams
import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterVacanciesResult
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.shared.core.model.location.LocationPoint
import search.contracts.LocationProvider
import session.SearchSessionState
import javax.inject.Inject

/**
 * The search results' map: the map's search session, the clusters of its vacancies the server gives
 * for the session's search (with the part of the map asked for), and the user's location.
 */
class SearchVacancyMapInteractor @Inject constructor(
    private val searchSessionFeature: SearchSessionFeature,
    private val vacancyRepository: VacancyRepository,
    private val locationProvider: LocationProvider,
    private val hhtmLabelResolver: SearchHhtmLabelResolver,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
) {

    /**
     * This is read from the location provider at each access, not cached.
     */
    val isLocationPermissionGranted: Boolean
        get() = locationProvider.isLocationPermissionGranted

    /**
     * Because of distinctUntilChanged, it emits only when the MAP session differs from the last
     * one it emitted.
     */
    fun observeSession(): Observable<SearchSessionState> = searchSessionFeature.observeState(SearchContextType.MAP)

    fun loadClusters(session: SearchSessionState, requestParams: GeoClusterRequestParams): Single<GeoClusterVacanciesResult> {
        val geoBound = requestParams.geoBoundWithZoom.geoBound
        // A bound in the request replaces only the geoBound of the search state. With a null bound
        // the session's search goes out unchanged, with whatever bound it already holds.
        val search = if (geoBound != null) session.search.copy(state = session.search.state.copy(geoBound = geoBound)) else session.search
        // hhtmLabel is resolved with the NORMAL list mode from the search that is sent, bound
        // included, and withBoundingBox is true for every cluster load.
        val params = SearchVacancyParams(
            search = search,
            hasGeoPermission = locationProvider.isLocationPermissionGranted,
            hhtmLabel = hhtmLabelResolver.resolve(search, SearchVacancyListMode.NORMAL),
            withBoundingBox = true,
        )
        // The salary range flag is read from remote config at each call, so a changed config
        // applies from the next load.
        return vacancyRepository.getMapVacancyList(params, applicantRemoteConfig.salaryRangeConfig.isEnabled)
            .map { GeoClusterVacanciesResult(it) }
    }

    /** The user's location; [EmptyUserLocationException] when the device gives none. */
    fun requestUserLocation(): Single<LocationPoint> =
        locationProvider.requestLocation(forcePermissions = false, forceGps = true, source = hhtmLabelResolver.resolve(searchSessionFeature.getSessionState(SearchContextType.MAP).search, SearchVacancyListMode.NORMAL))
            .map { location ->
                if (location.latitude == 0.0 && location.longitude == 0.0) throw EmptyUserLocationException()
                // Only a fix of exactly 0.0 and 0.0 fails before this line. A point with a single
                // zero, such as latitude 0.0 with longitude 37.6, still becomes a LocationPoint.
                LocationPoint(location.latitude, location.longitude)
            }
}
