/*
 * Answers the suitable vacancies' requests through three app services. Resume lists go to
 * ResumeListPaginationFeature, sign-in state to ApplicantAuthInteractor, and location access to
 * LocationInteractor. One label from the main context is both the hhtm label and the analytics
 * label, and it also names the source of location requests. Search logging goes straight to
 * analytics.
 */
package ru.hh.android._mediator.suitable_vacancies

import analytics.AnalyticsContext
import analytics.sendEvent
import app.core.contracts.AuthPermissionsGateway
import io.reactivex.Observable
import io.reactivex.Single
import location.LocationDataResult
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import toothpick.InjectConstructor

/**
 * Connects the suitable vacancies to the app: the applicant's resumes, sign-in and location, and
 * the main screen's label, where the list is shown.
 */
@InjectConstructor
class DorvaDexDepsImpl(
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val locationInteractor: LocationInteractor,
) : AuthPermissionsGateway {

    /**
     * Built once per instance and shared by both label getters and requestPermissions, so all of
     * them hand out the same object.
     */
    private val hhtmLabel = HhtmLabel(HhtmContext.MAIN)

    /**
     * Passes the feature's stream on unchanged, with no sign-in check, unlike loadResumes below.
     */
    override fun observeResumes(): Observable<List<ResumeListItem>> = resumeListPaginationFeature.observeResumes()

    /** A guest has no resumes: the suitable vacancies are then searched without one. */
    override fun loadResumes(): Single<List<ResumeListItem>> =
        if (applicantAuthInteractor.isAuthorized()) resumeListPaginationFeature.loadResumes() else Single.just(emptyList())

    override fun getHhtmLabel(): HhtmLabel = hhtmLabel

    override fun getAnalyticsLabel(): HhtmLabel = hhtmLabel

    /**
     * The event's label comes from the hhtmLabel argument, which shadows the field, so the caller
     * picks the context. resumeId is sent exactly as the search state holds it.
     */
    override fun logSearch(searchState: SearchState, searchMode: SearchMode, hhtmLabel: HhtmLabel) {
        AnalyticsContext.sendEvent(
            "vacancy_search",
            hhtmLabel.context.hhLabel,
            mapOf("searchMode" to searchMode.name, "resumeId" to searchState.resumeId),
        )
    }

    override fun observeAuthState(): Observable<AuthState> = applicantAuthInteractor.observeAuthState()

    /**
     * forcePermissions is passed inverted as doNotRequirePermissions, so true becomes false.
     * doNotThrow is always false, and the shared main label names the source.
     */
    override fun requestPermissions(forcePermissions: Boolean, forceGps: Boolean): Single<LocationDataResult> =
        locationInteractor.getLocationData(doNotRequirePermissions = !forcePermissions, doNotThrow = false, source = hhtmLabel)

    override fun isGeolocationAvailable(): Boolean = locationInteractor.hasLocationPermission()
}
