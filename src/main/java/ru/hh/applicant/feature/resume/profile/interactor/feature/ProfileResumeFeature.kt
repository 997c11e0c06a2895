/*
 * Holds the resume profile screen's state as an MVICore feature: each wish goes to
 * ResumeProfileActor, and each effect it returns passes through reduce to the next
 * ResumeScreenState and through publishNews to one-off news. At start the bootstrapper sends Load
 * for the URL in profileParams at once. It sends Completed later, once eventSource's completion
 * stream finishes, so a resume completed elsewhere reaches this screen as news. The state starts
 * as InitState holding profileParams, which lets a Refresh sent before any load still find the
 * resume id. The actor gets the io and Android main schedulers, so server work runs off the main
 * thread and effects come back on it.
 */
package ru.hh.applicant.feature.resume.profile.interactor.feature

import cells.base.BaseCell
import com.badoo.mvicore.feature.ActorReducerFeature
import deps.ApplicantServicesDeps
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import marker.ResumeConditionsSource
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeRouter
import resume.screen3.ResumeScreenInfo
import resume.screen32.ResumeInteractorEffect
import resume.screen32.ResumeScreenState
import resumedeps.CompanyReviewsSource
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import theme.ResumeProfileHhtmLabelSource

/**
 * The resume profile's state: the resume of [ResumeProfileParams] with what its screen shows, loaded
 * when the feature starts and again when its completion finishes elsewhere.
 */
class ProfileResumeFeature(
    eventSource: ResumeEventSource,
    resumeRepository: ResumeRepository,
    conditionsSource: ResumeConditionsSource,
    resumeProfileAnalytics: ResumeProfileAnalytics,
    profileParams: ResumeProfileParams,
    resumeUrlParser: ResumeUrlParser,
    resumeListPaginationFeature: ResumeListPaginationFeature,
    countryCodeRepository: CountryCodeRepository,
    brileVoRepository: BrileVoRepository,
    renewalPrefsStorage: ResumeRenewalAfterEditResumePrefsStorage,
    router: ResumeRouter,
    evaluationEmployersListInteractor: EvaluationEmployersListInteractor,
    companyReviewsSource: CompanyReviewsSource,
    fullResumeInfoStore: FullResumeInfoStore,
    hhtmLabelSource: ResumeProfileHhtmLabelSource,
    applicantServicesDeps: ApplicantServicesDeps,
) : ActorReducerFeature<ProfileResumeFeature.Wish, ProfileResumeFeature.Effect, ResumeScreenState, ResumeInteractorEffect>(
    initialState = ResumeScreenState.InitState(profileParams),
    bootstrapper = {
        Observable.merge(
            Observable.just(Wish.Load(profileParams.resumeUrl)),
            eventSource.observeCompletion().andThen(Observable.just(Wish.Completed)),
        )
    },
    actor = ResumeProfileActor(
        eventSource,
        resumeRepository,
        conditionsSource,
        Schedulers.io(),
        AndroidSchedulers.mainThread(),
        resumeProfileAnalytics,
        resumeUrlParser,
        resumeListPaginationFeature,
        countryCodeRepository,
        brileVoRepository,
        renewalPrefsStorage,
        router,
        evaluationEmployersListInteractor,
        companyReviewsSource,
        fullResumeInfoStore,
        hhtmLabelSource,
        applicantServicesDeps,
    ),
    reducer = ::reduce,
    newsPublisher = { _, effect, _ -> publishNews(effect) },
) {

    // Inputs to the feature, from the bootstrapper or the screen. Refresh, Save, Publish and
    // Unpublish take what they need from the current state, so they do nothing until a resume id
    // or a loaded resume is there. Load and Delete carry their own URL or id. Unpublish makes the
    // resume visible to no one on the server, while Hide only produces news and calls no server.
    sealed interface Wish {
        data class Load(val resumeUrl: String) : Wish
        object Refresh : Wish
        object Completed : Wish
        data class ChangePhoto(val photoInfo: PhotoInfo) : Wish
        object Save : Wish
        object Publish : Wish
        object Unpublish : Wish
        data class Delete(val resumeId: String) : Wish
        object Hide : Wish
    }

    // Results of the actor's work. Each one is folded into the state by reduce, published as news
    // by publishNews, or both. Failures arrive as effects of their own, so the actor's streams end
    // normally instead of with an error.
    sealed interface Effect {
        data class Loading(val resumeId: String) : Effect
        data class Loaded(val resumeScreenInfo: ResumeScreenInfo) : Effect
        data class LoadFailed(val error: Throwable) : Effect
        data class Refreshed(val resumeScreenInfo: ResumeScreenInfo) : Effect
        data class EvaluationsLoaded(val cells: List<BaseCell>) : Effect
        object Completed : Effect
        data class PhotoChanged(val photoInfo: PhotoInfo) : Effect
        data class Updated(val fullResumeInfo: FullResumeInfo) : Effect
        data class ActionFailed(val error: Throwable) : Effect
        data class Hidden(val fullResumeInfo: FullResumeInfo) : Effect
        data class HideFailed(val error: Throwable) : Effect
        object HideRequested : Effect
        object DeleteStarted : Effect
        data class Deleted(val isLastResume: Boolean) : Effect
        data class DeleteFailed(val error: Throwable) : Effect
    }

    private companion object {

        /**
         * Loading, Loaded and Refreshed replace the whole state, so a Refreshed result drops what
         * was there before, just as Loaded does. The other state-changing effects transform the
         * current state through its own methods. Effects that only carry news, such as Deleted or
         * HideFailed, return the state unchanged.
         */
        fun reduce(state: ResumeScreenState, effect: Effect): ResumeScreenState = when (effect) {
            is Effect.Loading -> ResumeScreenState.LoadingState(effect.resumeId)
            is Effect.Loaded -> ResumeScreenState.LoadSuccess(effect.resumeScreenInfo)
            is Effect.Refreshed -> ResumeScreenState.LoadSuccess(effect.resumeScreenInfo)
            is Effect.LoadFailed -> state.toErrorState(effect.error)
            is Effect.EvaluationsLoaded -> state.withServiceList(effect.cells)
            is Effect.PhotoChanged -> state.withPhoto(effect.photoInfo)
            is Effect.Updated -> state.update(effect.fullResumeInfo)
            is Effect.Hidden -> state.update(effect.fullResumeInfo)
            is Effect.Completed,
            is Effect.ActionFailed,
            is Effect.HideFailed,
            is Effect.HideRequested,
            is Effect.DeleteStarted,
            is Effect.Deleted,
            is Effect.DeleteFailed -> state
        }

        /**
         * Turns effects into one-off news for the screen. The four effects mapped to null only
         * change the state, and a null return publishes nothing. Refreshed both updates the state
         * and is announced, while Loaded is not, so the screen can tell a finished refresh from
         * the first load.
         */
        fun publishNews(effect: Effect): ResumeInteractorEffect? = when (effect) {
            is Effect.LoadFailed -> ResumeInteractorEffect.LoadError(effect.error)
            is Effect.Refreshed -> ResumeInteractorEffect.Refreshed
            is Effect.Completed -> ResumeInteractorEffect.ResumeCompletion
            is Effect.Updated -> ResumeInteractorEffect.Updated(effect.fullResumeInfo)
            is Effect.ActionFailed -> ResumeInteractorEffect.ActionError(effect.error)
            is Effect.Hidden -> ResumeInteractorEffect.HideNewsSuccess
            is Effect.HideFailed -> ResumeInteractorEffect.HideNewsError(effect.error)
            is Effect.HideRequested -> ResumeInteractorEffect.HideNewsRequested
            is Effect.DeleteStarted -> ResumeInteractorEffect.DeletingStarted
            is Effect.Deleted -> ResumeInteractorEffect.DeletingDone(effect.isLastResume)
            is Effect.DeleteFailed -> ResumeInteractorEffect.DeletingError(effect.error)
            is Effect.Loading,
            is Effect.Loaded,
            is Effect.EvaluationsLoaded,
            is Effect.PhotoChanged -> null
        }
    }
}
