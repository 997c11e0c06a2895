/*
 * Carries out the profile feature's wishes as Rx streams of effects. Wishes that need the resume
 * read it from the current state. After a server change, the resume is reloaded through
 * fullResumeInfoStore by reloadedResume, so the screen gets the server's copy rather than a local
 * edit. Every server path turns its error into a failure effect with onErrorReturn, so no stream
 * ends with an error. onMainScheduler moves subscription to the background scheduler and delivery
 * to the main one.
 */
package ru.hh.applicant.feature.resume.profile.interactor.feature

import deps.ApplicantServicesDeps
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import marker.ResumeConditionsSource
import resource.Resource
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeRouter
import resume.screen3.ResumeScreenInfo
import resume.screen32.ResumeScreenState
import resumedeps.CompanyReviewsSource
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.analytics.addResumePublicationAnalytics
import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.interactor.feature.ProfileResumeFeature.Effect
import ru.hh.applicant.feature.resume.profile.interactor.feature.ProfileResumeFeature.Wish
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.resume.AccessState
import theme.ResumeProfileHhtmLabelSource

/**
 * Does the work of the resume profile's wishes: loads the resume with its conditions, statistics
 * and services, and publishes, changes, hides and deletes it on the server. The work runs on
 * [backgroundScheduler]; its effects come on [mainScheduler].
 */
class ResumeProfileActor(
    private val eventSource: ResumeEventSource,
    private val resumeRepository: ResumeRepository,
    private val conditionsSource: ResumeConditionsSource,
    private val backgroundScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val resumeProfileAnalytics: ResumeProfileAnalytics,
    private val resumeUrlParser: ResumeUrlParser,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val countryCodeRepository: CountryCodeRepository,
    private val brileVoRepository: BrileVoRepository,
    private val renewalPrefsStorage: ResumeRenewalAfterEditResumePrefsStorage,
    private val router: ResumeRouter,
    private val evaluationEmployersListInteractor: EvaluationEmployersListInteractor,
    private val companyReviewsSource: CompanyReviewsSource,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val hhtmLabelSource: ResumeProfileHhtmLabelSource,
    private val applicantServicesDeps: ApplicantServicesDeps,
) : (ResumeScreenState, Wish) -> Observable<out Effect> {

    /**
     * Refresh works from any state that yields an id, even InitState, while Save, Publish and
     * Unpublish need LoadSuccess; without it they return an empty stream and the wish is dropped.
     * ChangePhoto, Completed and Hide answer at once with no server call.
     */
    override fun invoke(state: ResumeScreenState, wish: Wish): Observable<out Effect> = when (wish) {
        is Wish.Load -> load(resumeUrlParser.parseResumeId(wish.resumeUrl))
        is Wish.Refresh -> state.resumeId()?.let(::refresh) ?: Observable.empty()
        is Wish.Completed -> Observable.just(Effect.Completed)
        is Wish.ChangePhoto -> Observable.just(Effect.PhotoChanged(wish.photoInfo))
        is Wish.Save -> state.loadedResume()?.let(::savePhoto) ?: Observable.empty()
        is Wish.Publish -> state.loadedResume()?.let(::publish) ?: Observable.empty()
        is Wish.Unpublish -> state.loadedResume()?.let(::hide) ?: Observable.empty()
        is Wish.Delete -> delete(wish.resumeId)
        is Wish.Hide -> Observable.just(Effect.HideRequested)
    }

    /**
     * The screen shows loading, then the resume; the employers to rate follow when the employer
     * reviews take ratings.
     */
    private fun load(resumeId: String): Observable<Effect> {
        // Errors from either the resume or its conditions end as one LoadFailed effect, so the
        // concatenation below still goes on to the evaluations.
        val screen = loadScreenInfo(resumeRepository.getFullResume(resumeId), resumeId)
            .map<Effect> { Effect.Loaded(it) }
            .onErrorReturn { Effect.LoadFailed(it) }
            .toObservable()
        // The flag is read once per load, so a change to it only shows on the next Load.
        val evaluations = if (companyReviewsSource.isEvaluationEnabled()) {
            // Each emission, a map, becomes the list of its values. An error ends this part
            // quietly, with no LoadFailed, and leaves the loaded screen as it is.
            evaluationEmployersListInteractor.observeEvaluations()
                .map<Effect> { Effect.EvaluationsLoaded(it.values.toList()) }
                .onErrorResumeNext(Observable.empty())
        } else {
            Observable.empty()
        }
        // Loading is emitted first, on the subscribing thread, so the screen leaves its old state
        // at once. The rest is subscribed on the background scheduler, and the evaluations start
        // only after the screen part completes, so they never arrive before Loaded or LoadFailed.
        return Observable.just<Effect>(Effect.Loading(resumeId))
            .concatWith(screen.concatWith(evaluations).onMainScheduler())
    }

    /**
     * Reloads without a Loading effect, so the screen keeps its content until Refreshed or
     * LoadFailed arrives.
     */
    private fun refresh(resumeId: String): Observable<Effect> {
        // The reload is requested before observing. The filter below then skips Loading and Empty
        // values and takes the first Success or Failure; a Failure's exception becomes the
        // Single's error.
        fullResumeInfoStore.reloadResume(resumeId, isRefresh = true)
        val reloaded = fullResumeInfoStore.observeById(resumeId)
            .filter { it !is Resource.Loading && it !is Resource.Empty }
            .firstOrError()
            .map { resource -> (resource as? Resource.Success)?.value ?: throw (resource as Resource.Failure).exception }
        // Emits Refreshed rather than Loaded, so publishNews announces the result; a failed reload
        // becomes LoadFailed, which is published as LoadError.
        return loadScreenInfo(reloaded, resumeId)
            .map<Effect> { Effect.Refreshed(it) }
            .onErrorReturn { Effect.LoadFailed(it) }
            .toObservable()
            .onMainScheduler()
    }

    /**
     * zip waits for both Singles and fails as soon as either one fails, so a screen is built only
     * from a resume together with its conditions.
     */
    private fun loadScreenInfo(fullResume: Single<FullResumeInfo>, resumeId: String): Single<ResumeScreenInfo> =
        Single.zip(
            fullResume,
            conditionsSource.getResumeConditions(resumeId),
            BiFunction { fullResumeInfo: FullResumeInfo, conditions: ResumeConditions -> createScreenInfo(fullResumeInfo, conditions) }
        )

    // The statistics and the services of a resume are those the resume list holds for it.
    private fun createScreenInfo(fullResumeInfo: FullResumeInfo, conditions: ResumeConditions): ResumeScreenInfo {
        // Looked up in the list the pagination feature already holds. When the resume is not in
        // that list, the statistics fall back to ResumeStatistics.default and tordeZo is null.
        val listItem = resumeListPaginationFeature.getResumes().firstOrNull { it.resume.id == fullResumeInfo.id }
        // A new screen info starts with no auto-publish error and no update-date progress, so both
        // are cleared on every load and refresh.
        return ResumeScreenInfo(
            fullResumeInfo = fullResumeInfo,
            resumeStatistics = listItem?.statistics ?: ResumeStatistics.default,
            tordeZo = listItem?.tordeZo,
            conditions = conditions,
            autoPublishError = null,
            countryCode = countryCodeRepository.getCurrentCountryCode(),
            isUpdateDateProgress = false,
            veldeRaTypes = brileVoRepository.getVeldeRaForResume(fullResumeInfo, listItem?.tordeZo),
        )
    }

    /**
     * The defer makes the reload start only after trackResume and its analytics complete. Calling
     * reloadedResume directly would ask the store to reload while the chain is being built, before
     * the server change. Any failure, including a failed reload, becomes ActionFailed.
     */
    private fun publish(resume: FullResumeInfo): Observable<Effect> =
        resumeRepository.trackResume(resume.id, hhtmLabelSource)
            .addResumePublicationAnalytics(resumeProfileAnalytics, resume.id)
            .andThen(Single.defer { reloadedResume(resume.id) })
            .map<Effect> { Effect.Updated(it) }
            .onErrorReturn { Effect.ActionFailed(it) }
            .toObservable()
            .onMainScheduler()

    /**
     * Sends the photo the applicant chose for the resume; with the renewal after an edit turned on,
     * the resume is published again, which renews its date.
     */
    private fun savePhoto(resume: FullResumeInfo): Observable<Effect> =
        resumeRepository.updateResume(resume.id, buildJsonObject {
            // Only the photo id is sent, nested under photo.id, and it is read from the resume
            // held in the current LoadSuccess state.
            put("photo", buildJsonObject { put("id", resume.personalInfo.photoInfo.id) })
        })
            .andThen(Completable.defer {
                // Inside the defer, the setting is read only after the update succeeds, at
                // subscription time, not when the chain is built.
                if (renewalPrefsStorage.isRenewalAfterEditEnabled()) {
                    // If this republish fails, the effect is ActionFailed even though the photo is
                    // already saved on the server.
                    resumeRepository.trackResume(resume.id, hhtmLabelSource)
                } else {
                    Completable.complete()
                }
            })
            .andThen(Single.defer { reloadedResume(resume.id) })
            .map<Effect> { Effect.Updated(it) }
            .onErrorReturn { Effect.ActionFailed(it) }
            .toObservable()
            .onMainScheduler()

    /** Lets no one see the resume. */
    private fun hide(resume: FullResumeInfo): Observable<Effect> =
        resumeRepository.updateResume(resume.id, buildJsonObject {
            // The body nests the access type id, which is the enum name lower-cased: NO_ONE gives
            // no_one. A failure here becomes HideFailed rather than ActionFailed.
            put("access", buildJsonObject { put("type", buildJsonObject { put("id", AccessState.NO_ONE.name.lowercase()) }) })
        })
            .andThen(Single.defer { reloadedResume(resume.id) })
            .map<Effect> { Effect.Hidden(it) }
            .onErrorReturn { Effect.HideFailed(it) }
            .toObservable()
            .onMainScheduler()

    /**
     * Deletes the resume, then loads the resume list again: the resume was the last one when none
     * is left.
     */
    private fun delete(resumeId: String): Observable<Effect> =
        Observable.just<Effect>(Effect.DeleteStarted)
            .concatWith(
                resumeRepository.deleteResume(resumeId)
                    .andThen(Completable.fromAction { fullResumeInfoStore.clear() })
                    .andThen(resumeListPaginationFeature.loadResumes(withForceLoad = true))
                    .map<Effect> { resumes -> Effect.Deleted(resumes.isEmpty()) }
                    .onErrorReturn { Effect.DeleteFailed(it) }
                    .toObservable()
                    .onMainScheduler()
            )

    /**
     * Asks fullResumeInfoStore for a refresh reload and waits for the first settled value. The
     * reload starts as soon as this method is called, which is why every caller wraps it in
     * Single.defer.
     */
    private fun reloadedResume(resumeId: String): Single<FullResumeInfo> {
        fullResumeInfoStore.reloadResume(resumeId, isRefresh = true)
        return fullResumeInfoStore.observeById(resumeId)
            .filter { it !is Resource.Loading && it !is Resource.Empty }
            .firstOrError()
            .map { resource -> (resource as? Resource.Success)?.value ?: throw (resource as Resource.Failure).exception }
    }

    /**
     * subscribeOn puts the upstream work on the background scheduler, and observeOn hands each
     * effect to the main one. Every server path applies it after toObservable.
     */
    private fun <T> Observable<T>.onMainScheduler(): Observable<T> =
        subscribeOn(backgroundScheduler).observeOn(mainScheduler)

    /**
     * Only LoadSuccess holds a resume; every other state gives null, which turns the caller's wish
     * into a no-op.
     */
    private fun ResumeScreenState.loadedResume(): FullResumeInfo? =
        (this as? ResumeScreenState.LoadSuccess)?.resumeScreenInfo?.fullResumeInfo

    /**
     * A LoadError with an empty id gives null, so a Refresh from that state is dropped. InitState
     * parses the id from the profile URL, the same way Load does.
     */
    private fun ResumeScreenState.resumeId(): String? = when (this) {
        is ResumeScreenState.LoadSuccess -> resumeScreenInfo.fullResumeInfo.id
        is ResumeScreenState.LoadingState -> resumeId
        is ResumeScreenState.LoadError -> resumeId.takeIf { it.isNotEmpty() }
        is ResumeScreenState.InitState -> resumeUrlParser.parseResumeId(profileParams.resumeUrl)
    }
}
