/*
 * Holds the negotiation list's whole state and drives the pagination feature from it. The
 * bootstrapper merges four streams into wishes on the main scheduler: the signed-in flag, each
 * pagination state, errors of pages after the first, and the paid service's stats. The signed-in
 * flag gives an initial value, then one per applicant change, with duplicates dropped. The actor
 * turns each wish into effects and forwards loading commands to pagination as a PaginationWish.
 * The resulting pagination states come back through the bootstrapper as NegotiationsChanged. The
 * reducer folds effects into NegotiationsAggregatorState, and the news publisher turns alert,
 * result and error effects into one-shot News.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator

import app.career.CareerProfessionLinks
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Completable
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.NegotiationsPaginationFeature
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The negotiation list's feature: joins the negotiations of the selected tab ([NegotiationsPaginationFeature]),
 * the paid service's stats ([ZennoToFeature]) and the signed-in applicant; loads the list for an applicant and
 * drops it on sign-out; deletes or declines a negotiation once its alert is confirmed; loads the career links of
 * the latest response's resume; updates the job search status from the accepted offer's banner; keeps the "respond
 * more" banner closed once closed.
 */
@InjectConstructor
class NegotiationsAggregator(
    pagination: NegotiationsPaginationFeature,
    zennoTo: ZennoToFeature,
    deps: NegotiationListDeps,
    repository: NegotiationRepository,
    schedulers: SchedulersProvider,
    prefs: NegotiationListPrefsStorage,
) : ActorReducerFeature<NegotiationsAggregator.Wish, NegotiationsAggregator.Effect, NegotiationsAggregatorState, NegotiationsAggregator.News>(
    initialState = NegotiationsAggregatorState(
        responseMore = NegotiationsAggregatorState.ResponseMore(isBannerVisible = !prefs.isRespondMoreOftenBannerClosed()),
    ),
    bootstrapper = {
        Observable.merge(
            Observable.just(Unit).concatWith(deps.observeApplicantUser().map { })
                .map { deps.hasApplicantUser() }
                .distinctUntilChanged()
                .map<Wish> { Wish.ApplicantChanged(it) },
            Observable.wrap(pagination).map<Wish> { Wish.NegotiationsChanged(it) },
            Observable.wrap(pagination.news)
                .filter { it is PaginationNews.Error && !it.isFirstPage }
                .map<Wish> { Wish.NextPageFailed },
            Observable.wrap(zennoTo).map<Wish> { Wish.ZennoToChanged(it) },
        ).observeOn(schedulers.mainScheduler())
    },
    actor = { state, wish ->
        when (wish) {
            is Wish.ApplicantChanged -> {
                // Sign-in reloads the tab selected right now, even one picked while signed out,
                // and sign-out resets the list. For example, a guest taps INVITATION and then
                // signs in, which sends Reload(INVITATION).
                pagination.accept(
                    if (wish.isApplicant) PaginationWish.Reload(state.pageInfo.selectedPage) else PaginationWish.Reset()
                )
                Observable.just(Effect.ApplicantChanged(wish.isApplicant))
            }
            is Wish.SelectPage -> {
                // For a guest this only records the tab. Nothing loads until ApplicantChanged
                // reloads it.
                if (state.isApplicant) pagination.accept(PaginationWish.Reload(wish.page))
                Observable.just(Effect.PageSelected(wish.page))
            }
            Wish.LoadMore -> {
                // Unlike Refresh, this is sent whatever isApplicant is. No effect is emitted here;
                // the new page arrives later as a pagination state.
                pagination.accept(PaginationWish.LoadNextPage())
                Observable.empty()
            }
            Wish.Refresh -> {
                // Swipe, resume, the app's refresh event and review creation all lead here. A
                // guest's list is never refreshed.
                if (state.isApplicant) pagination.accept(PaginationWish.Refresh())
                Observable.empty()
            }
            is Wish.AskDelete -> Observable.just(Effect.AlertOpened(wish.negotiation, isDecline = false))
            is Wish.AskDecline -> Observable.just(Effect.AlertOpened(wish.negotiation, isDecline = true))
            // Clearing alertNegotiation makes a later Confirm do nothing, because Confirm acts
            // only on the open alert's negotiation.
            Wish.CancelAlert -> Observable.just(Effect.AlertClosed)
            is Wish.Confirm -> state.alertNegotiation?.let { negotiation ->
                val request: Completable = if (wish.isDecline) {
                    // Decline or delete follows the Confirm's own flag, not the flag the alert was
                    // opened with. Without an open alert, Confirm emits nothing.
                    repository.declineNegotiation(negotiation.id)
                } else {
                    repository.deleteNegotiation(negotiation.id)
                }
                // AlertClosed is emitted first, before the request runs on the io scheduler. On
                // success, Changed is emitted and pagination refreshes on completion. On failure
                // the error becomes ChangeFailed and no refresh happens, because the error passes
                // doOnComplete without triggering it.
                request
                    .andThen(Observable.just<Effect>(Effect.Changed(wish.isDecline)))
                    .doOnComplete { pagination.accept(PaginationWish.Refresh()) }
                    .onErrorReturn { Effect.ChangeFailed(it) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainScheduler())
                    .startWith(Effect.AlertClosed)
            } ?: Observable.empty()
            is Wish.NegotiationsChanged -> {
                // Every pagination state is stored as is. The reducer also derives the offer
                // banner from its extras.
                val changed = Observable.just<Effect>(Effect.NegotiationsChanged(wish.negotiations))
                // The career links of the latest response's resume, once, when the career is offered.
                val resumeId = (wish.negotiations as? PaginationState.LoadableValue)?.items?.firstNotNullOfOrNull { it.resumeId }
                // Career links are requested only from a loaded page, only while the links are
                // still Empty, and only if the career is available. Loading, Success and Failure
                // all block a new request until ApplicantChanged resets them. The resume is the
                // first non-null resumeId in list order; for example, ids [null, "r1", "r2"] give
                // "r1".
                if (resumeId != null && state.applicantInfo.careerInfo.professionLinks is Resource.Empty && deps.isCareerAvailable()) {
                    // Effects arrive in order: the new list, then Loading, then Success or Failure
                    // from the io call. A failed call is kept as Failure in the state and is not
                    // published as News.
                    changed.concatWith(
                        deps.loadCareerLinks(resumeId)
                            .map<Effect> { Effect.CareerLinksChanged(Resource.Success(it)) }
                            .onErrorReturn { Effect.CareerLinksChanged(Resource.Failure(it)) }
                            .toObservable()
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.mainScheduler())
                            .startWith(Effect.CareerLinksChanged(Resource.Loading()))
                    )
                } else {
                    changed
                }
            }
            // This only hides the banner locally; the job search status on the server is not
            // changed.
            Wish.CloseOfferBanner -> Observable.just(Effect.OfferBannerClosed)
            is Wish.UpdateSearchStatus -> deps.updateSearchStatus(wish.status)
                .andThen(Observable.just<Effect>(Effect.OfferBannerClosed))
                .doOnComplete { pagination.accept(PaginationWish.Refresh()) }
                .onErrorReturn { Effect.ChangeFailed(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
            // The closure is written to prefs before the effect, and the initial state reads that
            // pref. A new aggregator therefore starts with the banner hidden.
            Wish.CloseResponseMoreBanner -> {
                prefs.closeRespondMoreOftenBanner()
                Observable.just(Effect.ResponseMoreBannerClosed)
            }
            // First-page errors are filtered out in the bootstrapper. Only failures of later pages
            // reach the user, as News.Error.
            Wish.NextPageFailed -> Observable.just(Effect.NextPageFailed)
            is Wish.ZennoToChanged -> Observable.just(Effect.ZennoToChanged(wish.state))
        }
    },
    reducer = { state, effect ->
        when (effect) {
            // Another applicant (or none) starts with no career links or closed offer banner of the one before.
            is Effect.ApplicantChanged -> state.copy(isApplicant = effect.isApplicant, applicantInfo = NegotiationsAggregatorState.ApplicantInfo())
            is Effect.PageSelected -> state.copy(pageInfo = state.pageInfo.copy(selectedPage = effect.page))
            is Effect.NegotiationsChanged -> state.copy(
                negotiations = effect.negotiations,
                applicantInfo = state.applicantInfo.copy(
                    offerInfo = state.applicantInfo.offerInfo.copy(
                        isOfferAccepted = !state.applicantInfo.offerInfo.isBannerClosed &&
                            (effect.negotiations as? PaginationState.LoadableValue)?.extras == SearchStatus.ACCEPTED_JOB_OFFER,
                    ),
                ),
            )
            is Effect.CareerLinksChanged -> state.copy(
                applicantInfo = state.applicantInfo.copy(careerInfo = NegotiationsAggregatorState.CareerInfo(effect.links)),
            )
            // isBannerClosed stays true until ApplicantChanged resets ApplicantInfo. Until then,
            // later NegotiationsChanged effects keep isOfferAccepted false even when the extras
            // still say ACCEPTED_JOB_OFFER.
            Effect.OfferBannerClosed -> state.copy(
                applicantInfo = state.applicantInfo.copy(offerInfo = NegotiationsAggregatorState.OfferInfo(isOfferAccepted = false, isBannerClosed = true)),
            )
            // This changes only the state; the pref was already written in the actor.
            Effect.ResponseMoreBannerClosed -> state.copy(responseMore = NegotiationsAggregatorState.ResponseMore(isBannerVisible = false))
            is Effect.ZennoToChanged -> state.copy(zennoTo = NegotiationsAggregatorState.ZennoTo(effect.state))
            is Effect.AlertOpened -> state.copy(alertNegotiation = effect.negotiation)
            Effect.AlertClosed -> state.copy(alertNegotiation = null)
            is Effect.Changed, is Effect.ChangeFailed, Effect.NextPageFailed -> state
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.AlertOpened -> if (effect.isDecline) News.ShowDeclineAlert else News.ShowDeleteAlert
            is Effect.Changed -> if (effect.isDecline) News.Declined else News.Deleted
            is Effect.ChangeFailed -> News.Error
            // Both kinds of failure share one news item. Effects that have no news return null.
            Effect.NextPageFailed -> News.Error
            else -> null
        }
    },
) {

    // Wishes come from the view model's taps and from the bootstrapper. The bootstrapper sends
    // ApplicantChanged, NegotiationsChanged, NextPageFailed and ZennoToChanged.
    sealed class Wish {
        /** The signed-in applicant came or went (from the bootstrapper). */
        data class ApplicantChanged(val isApplicant: Boolean) : Wish()
        data class SelectPage(val page: NegotiationStatusPage) : Wish()
        object LoadMore : Wish()
        object Refresh : Wish()
        data class AskDelete(val negotiation: NegotiationModel) : Wish()
        data class AskDecline(val negotiation: NegotiationModel) : Wish()
        object CancelAlert : Wish()
        /** The open alert is confirmed: decline the negotiation when [isDecline], else delete it. */
        data class Confirm(val isDecline: Boolean) : Wish()
        data class NegotiationsChanged(val negotiations: PaginationState<NegotiationModel, NegotiationStatusPage, SearchStatus>) : Wish()
        object NextPageFailed : Wish()
        data class ZennoToChanged(val state: ZennoToFeature.State) : Wish()
        object CloseOfferBanner : Wish()
        /** The applicant answers the accepted offer's banner with their job search status. */
        data class UpdateSearchStatus(val status: SearchStatus) : Wish()
        object CloseResponseMoreBanner : Wish()
    }

    // Changed, ChangeFailed and NextPageFailed leave the state unchanged and exist only to publish
    // news.
    sealed class Effect {
        data class ApplicantChanged(val isApplicant: Boolean) : Effect()
        data class PageSelected(val page: NegotiationStatusPage) : Effect()
        data class NegotiationsChanged(val negotiations: PaginationState<NegotiationModel, NegotiationStatusPage, SearchStatus>) : Effect()
        data class ZennoToChanged(val state: ZennoToFeature.State) : Effect()
        data class AlertOpened(val negotiation: NegotiationModel, val isDecline: Boolean) : Effect()
        object AlertClosed : Effect()
        data class Changed(val isDecline: Boolean) : Effect()
        data class ChangeFailed(val error: Throwable) : Effect()
        object NextPageFailed : Effect()
        data class CareerLinksChanged(val links: Resource<CareerProfessionLinks>) : Effect()
        object OfferBannerClosed : Effect()
        object ResponseMoreBannerClosed : Effect()
    }

    // One-shot events for the screen, which the view model maps to alerts and snackbars.
    sealed class News {
        object ShowDeleteAlert : News()
        object ShowDeclineAlert : News()
        object Deleted : News()
        object Declined : News()
        object Error : News()
    }
}
