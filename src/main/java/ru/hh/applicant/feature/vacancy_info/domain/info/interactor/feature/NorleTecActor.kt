/*
 * Turns each screen action on the vacancy page, together with the current screen state, into an
 * RxJava stream of effects for a reducer. invoke picks a handler by the action's type. Most
 * handlers act only when the state is NorleTecSuccessState and otherwise return an empty stream.
 * Loading runs in this order: fetch the vacancy, record a view on first load, mark similar
 * vacancies as read, attach the views count, then either redirect or emit the result and load the
 * negotiations list. Favorite and hide requests that arrive while loading are stored as a pending
 * action in the state and are handled when ProcessPendingActionWish comes in.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.user_actions.interactor.ReadVacancyInteractor
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthReloadedEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeSimilarVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.CheckContactsAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ScreenCancelledWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.CloseScreenEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadingAfterAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmployerClickAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecErrorState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecLoadingState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteRequestWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HiddenResponseAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyErrorEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyLoadingEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyRequestWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyVideoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IndexWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.LoadWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenAddressInfoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenAllRecommendedVacanciesWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenAllSimilarVacanciesWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenChatAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OverflowAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PassThroughEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChatInfoShown
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ProcessPendingActionWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitFromChatWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyWebViewEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerBlockEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerCleanEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerIndexEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerRefreshEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerReloadEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerResetEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerSetEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerTextEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadNegotiationsListWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerWrappedEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RetryEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SendResumeWithQuestionWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeVacancyFavoriteWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowContactsAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ChangeVacancyTypeWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TripleValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NegotiationCreatedVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.WantToWorkAuth
import ru.hh.applicant.feature.vacancy_info.domain.negotiation.interactor.NegotiationListInteractor
import ru.hh.applicant.feature.vacancy_info.domain.views.VacancyViewsPrefStorage
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.utils.kotlin.converter.orDefault
import toothpick.InjectConstructor
import vacancydata.FavoriteRequestMarker
import vacancydata.ContactsMarker
import vacancydata.FavoriteRequest
import vacancydata.PendingFavoriteChange
import vacancydata.PendingVacancyHide
import vacancydata.VacancyLoadData
import vacancydata.VacancyLoadResult
import to.VacancyResult
import vacancydata.VacancySource
import vacancydata.WantToWorkMarker
import app.complaint.VacancyResponseUtils

/**
 * An instance can be called as actor(state, wish), and each call returns a new cold Observable.
 * Every instance is bound to one VacancyParams, and the load source and analytics label are fixed
 * from it when the instance is built.
 */
@InjectConstructor
class NorleTecActor(
    private val params: VacancyParams,
    private val vacancyViewsStorage: VacancyViewsPrefStorage,
    private val norleTecDataInteractor: NorleTecDataInteractor,
    private val negotiationListInteractor: NegotiationListInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val readVacancyInteractor: ReadVacancyInteractor
) : (NorleTecState, VacancyBarAction) -> Observable<out NorleTecEffect> {

    /**
     * Computed once at construction, so the first load, reloads and the reload after sign-in all
     * request the same vacancy.
     */
    private val source: VacancySource = params.createSource()
    /**
     * Copied from params once; internal visibility lets other code in the same module read it
     * without access to params.
     */
    internal val hhtmLabel: HhtmLabel = params.hhtmLabel

    // When the hidden vacancy was the only visible similar one, the next page of similar vacancies is loaded
    private fun hideVacancyIfNeeded(wrapper: VacancyLoadData, currentSuccessState: NorleTecSuccessState): Observable<NorleTecEffect> {
        // This is the whole load result, not an id; it counts as an id only when it is
        // VacancyLoadResult.WithId, as checked below.
        val requestedVacancyId =
            wrapper.vacancyLoadResult
        // The one recommended vacancy still visible. It is null when the list is null, when none
        // are visible, or when two or more are still visible, because singleOrNull returns null
        // for more than one match.
        val resultVacancyId = currentSuccessState.vacancyResult.vacancy
            .recommendedVacancies?.filter { !it.isHidden }?.singleOrNull()
        val hiddenVacancyId = resultVacancyId?.id

        // True only when the hide request targets exactly the last visible similar vacancy,
        // meaning the block would become empty after hiding it.
        val isCurrentVacancyHidden = requestedVacancyId is VacancyLoadResult.WithId
                && requestedVacancyId.id == hiddenVacancyId

        // The page that follows the one shown; if similarVacanciesPage is 0, the next page index
        // is 1.
        val selectedIndex = currentSuccessState.similarVacanciesPage + 1
        // The next page exists only below pagesCount minus pagesOffset. For example, with
        // pagesCount 5 and pagesOffset 1, indexes 0 to 3 pass and index 4 fails, so the hide falls
        // through to the plain reducer path.
        val isSelectedVacancyValid =
            selectedIndex < currentSuccessState.vacancyResult.pagesCount - currentSuccessState.vacancyResult.pagesOffset

        // HideVacancyLoadingEffect is emitted first through startWith, and the loaded page is then
        // mapped by hideVacancyEffect. A failed load becomes HideVacancyErrorEffect, so the stream
        // still completes normally instead of erroring.
        return if (isCurrentVacancyHidden && isSelectedVacancyValid) {
            // The similar vacancies are requested for the screen's vacancy at the next page index,
            // on the background scheduler.
            norleTecDataInteractor.loadSimilarVacancies(
                currentSuccessState.vacancyResult.vacancy,
                selectedIndex
            ).map(hideVacancyEffect(selectedIndex))
                .onErrorReturn { HideVacancyErrorEffect(it) }
                .toObservable()
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
                .startWith(HideVacancyLoadingEffect())
        } else {
            // No network call is made; the reducer receives the original request wrapper
            // unchanged.
            Observable.just(ReducerBlockEffect(wrapper))
        }
    }

    /**
     * Handles the action that was stored earlier as pending. Only the success and loading states
     * can carry one.
     */
    private fun processVacancyRequest(state: NorleTecState): Observable<NorleTecEffect> {
        val bottomInfoData = when (state) {
            is IdleNorleTecState -> null
            is NorleTecSuccessState -> state.pendingAction
            is NorleTecLoadingState -> state.pendingAction
            is NorleTecErrorState -> null
        }

        // A stored favorite request is sent first, and ReducerCleanEffect follows only after that
        // stream completes, because concat subscribes in sequence. The want-to-work marker opens
        // the service without an auth check. Pending favorite or hide changes only ask the reducer
        // to reload. The contacts marker rebuilds the employer click.
        return when (bottomInfoData) {
            is FavoriteRequestMarker -> {
                // ReducerCleanEffect is reached even when the favorite change fails, because
                // changeVacancyFavoriteGlobally turns its error into an effect.
                Observable.concat(
                    changeVacancyFavoriteGlobally(bottomInfoData.favoriteRequest),
                    Observable.just(ReducerCleanEffect)
                )
            }

            is WantToWorkMarker -> Observable.concat(
                openWantToWorkService(state, false),
                Observable.just(ReducerCleanEffect)
            )

            is PendingFavoriteChange, is PendingVacancyHide -> Observable.just(ReducerReloadEffect)
            is ContactsMarker -> buildEmployerClickEffect(state)
            // With no pending action there is nothing to do, so an empty stream completes at once.
            null -> Observable.empty()
        }
    }

    /**
     * On a loaded screen the favorite change goes straight to the reducer. While loading, it is
     * wrapped as PendingFavoriteChange so it can be handled after the load. In the idle and error
     * states it is dropped.
     */
    private fun processFavoriteRequest(data: FavoriteRequest, state: NorleTecState): Observable<NorleTecEffect> {
        return when (state) {
            is NorleTecSuccessState -> Observable.just(ReducerSetEffect(data))
            is NorleTecLoadingState -> Observable.just(ReducerWrappedEffect(PendingFavoriteChange(data)))
            is IdleNorleTecState -> Observable.empty()
            is NorleTecErrorState -> Observable.empty()
        }
    }

    /**
     * Follows the same rule as favorite requests. On a loaded screen the hide is applied, possibly
     * with a page load. While loading, it is stored as PendingVacancyHide. Otherwise it is
     * ignored.
     */
    private fun processVacancyLoadData(dData: VacancyLoadData, state: NorleTecState): Observable<NorleTecEffect> {
        return when (state) {
            is NorleTecSuccessState -> hideVacancyIfNeeded(dData, state)
            is NorleTecLoadingState -> Observable.just(ReducerWrappedEffect(PendingVacancyHide(dData)))
            is IdleNorleTecState -> Observable.empty()
            is NorleTecErrorState -> Observable.empty()
        }
    }

    /**
     * Toggles the favorite of the vacancy on the screen. The request, including the ADD or REMOVE
     * choice, is built from the current success state by toFavoriteRequest.
     */
    private fun processGlobalChangeVacancyFavoriteWish(state: NorleTecState): Observable<out NorleTecEffect> =
        state.handleSuccessState { successState ->
            val data = successState.toFavoriteRequest()
            changeVacancyFavoriteGlobally(data)
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
        }

    /**
     * Changes the favorite of one vacancy from the similar list. The id, operation and tracking
     * data come from the action itself and not from the state, but the change is still made only
     * on a loaded screen.
     */
    private fun processGlobalChangeSimilarVacancyFavoriteWish(
        changeFavoriteAction: ChangeSimilarVacancyFavoriteWish,
        state: NorleTecState
    ): Observable<out NorleTecEffect> =
        state.handleSuccessState {
            // The SIMILAR source marks the request as coming from the similar block, unlike
            // VACANCY in toFavoriteRequest.
            val data = FavoriteRequest(
                changeFavoriteAction.vacancyId,
                changeFavoriteAction.operation,
                VacancyActionSource.SIMILAR,
                changeFavoriteAction.trackingData
            )
            changeVacancyFavoriteGlobally(data)
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
        }

    /**
     * Dispatches on the action type. Three actions share processSendResumeWish with different
     * arguments: SendResumeWithQuestionWish passes a question and no hidden response,
     * SendResumeWish passes neither, and HiddenResponseAction passes a question with a hidden
     * response. ChatInfoShown, ScreenCancelledWish, ChangeVacancyTypeWish and IndexWish go
     * straight to the reducer, whatever the state.
     */
    override fun invoke(state: NorleTecState, wish: VacancyBarAction): Observable<out NorleTecEffect> {
        return when (wish) {
            is LoadWish -> processLoadWish(state, wish.isReload)
            is EmployerClickAction -> processOpenEmployerInfoWish(state)
            is OpenAddressInfoWish -> processOpenAddressInfoWish(state)
            is SendResumeWithQuestionWish -> processSendResumeWish(state, wish.question, false)
            is ChangeVacancyFavoriteWish -> processGlobalChangeVacancyFavoriteWish(state)
            is HideAction -> processShowHideVacancyDialogWish(state)
            is HideVacancyWish -> processHideVacancyWish(state)
            is HideEmployerWish -> processHideEmployerWish(state)
            is ShareAction -> processShareVacancyWish(state)
            is OverflowAction -> processShowNorleTecActionsScreenWish(state)
            is ChangeSimilarVacancyFavoriteWish -> processGlobalChangeSimilarVacancyFavoriteWish(wish, state)
            is OpenAllSimilarVacanciesWish -> processAllSimilarWish(state)
            is NegotiationCreatedVacancy -> processUpdateSimilarVacancyWish(state, wish.vacancy)
            is OpenAllRecommendedVacanciesWish -> processOpenAllRecommendedVacanciesWish(state)
            is FavoriteRequestWish -> processFavoriteRequest(wish.request, state)
            is HideVacancyRequestWish -> processVacancyLoadData(wish.data, state)
            is ChatInfoShown -> Observable.just(PassThroughEffect(wish.chatInfo))
            is ReloadingAfterAuthWish -> processReloadingAfterAuthWish()
            is ScreenCancelledWish -> Observable.just(ReducerCleanEffect)
            is SendResumeWish -> processSendResumeWish(state, null, false)
            is OpenChatAction -> processOpenChatWish(state)
            is OpenWantToWorkServiceWish -> openWantToWorkService(state, true)
            is HiddenResponseAction -> processSendResumeWish(state, wish.question, true)
            is ReloadNegotiationsListWish -> processReloadNegotiationsListWish(wish.status, state)
            is ChangeVacancyTypeWish -> Observable.just(ReducerTextEffect(wish.value))
            is QuitFromChatWish -> processQuitFromChat(wish, state)
            is IndexWish -> Observable.just(ReducerIndexEffect(wish.value))
            is CheckContactsAuthWish -> processCheckContactsAuth(wish)
            is HideVacancyVideoWish -> processHideVideo(wish, state)
            is ProcessPendingActionWish -> processVacancyRequest(state)
        }
    }

    /**
     * The video-hide effect builder receives the action and runs only for a loaded vacancy.
     */
    private fun processHideVideo(action: HideVacancyVideoWish, currentState: NorleTecState) =
        currentState.handleSuccessState(hideVacancyVideoEffect(action))

    /**
     * Leaving the chat produces an effect only on a loaded screen; in other states the action is
     * ignored.
     */
    private fun processQuitFromChat(action: QuitFromChatWish, currentState: NorleTecState) =
        currentState.handleSuccessState(
            quitFromChatEffect(action)
        )

    /**
     * Opening the chat needs a loaded vacancy; in any other state it produces an empty stream.
     */
    private fun processOpenChatWish(cState: NorleTecState) =
        cState.handleSuccessState(
            openChatEffect()
        )

    /**
     * Replaces the vacancy in the similar list with the given one after a negotiation was created.
     * This is ignored unless the screen is loaded.
     */
    private fun processUpdateSimilarVacancyWish(
        currentState: NorleTecState,
        expectedVacancy: FullVacancy
    ): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(updateSimilarVacancyEffect(expectedVacancy))

    /**
     * Opens the full list of similar vacancies, built from the success state.
     */
    private fun processAllSimilarWish(currentState: NorleTecState): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(openAllSimilarVacanciesEffect())

    /**
     * Does not look at the screen state. Authorization is checked once, when this method is
     * called, and not when the stream is subscribed.
     */
    private fun processCheckContactsAuth(action: CheckContactsAuthWish): Observable<NorleTecEffect> {
        return if (norleTecDataInteractor.isAuthorized()) {
            // The vacancy id, employer and tracking data from the action are passed on unchanged.
            Observable.just(TripleValueEffect(action.vacancyId, action.employer, action.trackingData))
        } else {
            Observable.just(ShowContactsAuth)
        }
    }

    /**
     * Confirms hiding the vacancy. This needs a loaded screen so the effect can read the vacancy
     * from the state.
     */
    private fun processHideVacancyWish(currentState: NorleTecState): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(hideVacancyWishEffect())

    /**
     * Hides the employer, taking the data from the success state.
     */
    private fun processHideEmployerWish(currentState: NorleTecState): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(hideEmployerEffect())

    /**
     * The question may be null for a plain response. hiddenResponse is true only for
     * HiddenResponseAction.
     */
    private fun processSendResumeWish(currentState: NorleTecState, question: String?, hiddenResponse: Boolean): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(processSendResumeWishEffect(question, params, hiddenResponse))

    // Redirects are only taken into account for vacancy types that allow them
    private fun processVacancyResult(data: VacancyResult): Observable<NorleTecEffect> {
        // orDefault makes a nullable response URL usable as a plain string. Whether it is blank
        // decides, in handleVacancyResult, between a web view and the normal screen.
        val responseUrl = data.vacancy.smallVacancy.responseUrl.orDefault()

        // Only vacancy types accepted by VacancyResponseUtils.allowsRedirect can trigger either
        // immediate redirect below.
        val isVacancyWithResponseHandling =
            VacancyResponseUtils.allowsRedirect(data.vacancy.vacancyType)

        // This is null when the type does not allow redirects, even if the vacancy carries a
        // redirect id.
        val vacancyIdForRedirect =
            data.takeIf { isVacancyWithResponseHandling }
                ?.vacancy
                ?.immediateRedirectVacancyId

        // This is null under the same condition; otherwise it is the immediate redirect URL.
        val vacancyUrlForWebviewRedirect =
            data.takeIf { isVacancyWithResponseHandling }
                ?.vacancy
                ?.immediateRedirectUrl

        // The order sets priority: a redirect id wins over a redirect URL, and both win over the
        // response URL. A vacancy with both an id and a URL therefore opens the other vacancy and
        // not the web view.
        return when {
            // Opens another vacancy in place of this one. The loaded data travels with the effect
            // and the negotiations list is not loaded.
            vacancyIdForRedirect != null -> {
                Observable.just(
                    RedirectToVacancyEffect(
                        data,
                        vacancyIdForRedirect
                    )
                )
            }

            // Reached only when there is no redirect id.
            vacancyUrlForWebviewRedirect != null -> {
                Observable.just(
                    RedirectToVacancyWebViewEffect(
                        data,
                        vacancyUrlForWebviewRedirect
                    )
                )
            }

            else -> {
                // The normal path, with no immediate redirect.
                handleVacancyResult(data, responseUrl)
            }
        }
    }

    /**
     * Opens employer info, built from the loaded vacancy.
     */
    private fun processOpenEmployerInfoWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(openEmployerInfoEffect())

    /**
     * Opens the vacancy's address info; idle, loading and error states produce nothing.
     */
    private fun processOpenAddressInfoWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(openAddressInfoEffect())

    /**
     * Builds the employer model from the loaded vacancy, using its contacts and the original logo,
     * with false as the last argument. It is then emitted with the vacancy summary and request
     * data. All other states map to null, and the elvis operator turns that into an empty stream.
     */
    private fun buildEmployerClickEffect(state: NorleTecState): Observable<NorleTecEffect> =
        when (state) {
            is IdleNorleTecState -> null
            is NorleTecSuccessState -> Employer(
                state.vacancyResult.vacancy.employer.id,
                state.vacancyResult.vacancy.employer.name,
                state.vacancyResult.vacancy.employer.isTrusted,
                state.vacancyResult.vacancy.employer.isBlacklisted,
                state.vacancyResult.vacancy.contacts,
                state.vacancyResult.vacancy.employer.badges,
                state.vacancyResult.vacancy.employer.logoUrls?.original,
                state.vacancyResult.vacancy.employer.rating,
                state.vacancyResult.vacancy.employer.accreditedItEmployer,
                false
            ).let { employer ->
                Observable.just<NorleTecEffect>(
                    TripleValueEffect(
                        state.vacancyResult.vacancy.summary,
                        employer,
                        state.vacancyResult.vacancy.smallVacancy.requestDataModel
                    )
                )
            }

            is NorleTecLoadingState -> null
            is NorleTecErrorState -> null
        } ?: Observable.empty()

    /**
     * Opens all recommended vacancies, built from the success state.
     */
    private fun processOpenAllRecommendedVacanciesWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(openAllRecommendedVacanciesEffect())

    /**
     * Shares the loaded vacancy; with no loaded vacancy there is nothing to share and the stream
     * is empty.
     */
    private fun processShareVacancyWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(shareVacancyEffect())

    /**
     * Shows the confirmation dialog before hiding. HideVacancyWish then performs the hide.
     */
    private fun processShowHideVacancyDialogWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(showHideVacancyDialogEffect())

    /**
     * Opens the overflow actions screen for the loaded vacancy.
     */
    private fun processShowNorleTecActionsScreenWish(currentState: NorleTecState) =
        currentState.mapSuccessEffect(showNorleTecActionsScreenEffect())

    /**
     * Reloads negotiations for the loaded vacancy, passing true so the status is ignored. When a
     * new negotiation was created, CloseScreenEffect comes before the list effects.
     */
    private fun processReloadNegotiationsListWish(
        hasNewNegotiation: Boolean,
        currentState: NorleTecState
    ): Observable<out NorleTecEffect> =
        currentState.handleSuccessState {
            // The list stream starts with ReducerResetEffect and turns its own errors into an
            // effect, so this whole stream does not error.
            loadNegotiationsList(it.vacancyResult, true)
                .let { observable ->
                    if (hasNewNegotiation) {
                        // concat closes the screen first and only then subscribes to the list
                        // load.
                        Observable.concat(Observable.just(CloseScreenEffect), observable)
                    } else {
                        observable
                    }
                }
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
        }

    /**
     * The effect is computed when this method is called, because mapSuccessEffect wraps an already
     * built value in Observable.just. The schedulers therefore move only the emission, not the
     * auth check inside openWantToWorkServiceEffect.
     */
    private fun openWantToWorkService(
        currentState: NorleTecState,
        withAuthCheck: Boolean
    ): Observable<out NorleTecEffect> =
        currentState.mapSuccessEffect(openWantToWorkServiceEffect(withAuthCheck, params))
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

    /**
     * A first load passes true as the second argument along with the advertising context. A reload
     * passes false and no context. The views count is read after loadVacancyMapper has recorded
     * this view, so on a first load it already includes it.
     */
    private fun processLoadWish(
        currentState: NorleTecState,
        isReload: Boolean
    ): Observable<out NorleTecEffect> =
        norleTecDataInteractor
            .loadVacancy(
                source,
                !isReload,
                params.advContext.takeUnless { isReload }
            )
            .toObservable()
            .flatMap(loadVacancyMapper(isReload))
            .concatMap {
                // concatMap keeps one result per load in order; the read-ids lookup is skipped
                // when there are no recommended vacancies.
                markSimilarVacancyAsRead(it)
            }
            .map {
                // copy keeps the rest of the result and replaces only the views count state,
                // looked up by the vacancy summary.
                it.copy(
                    vacancyViewsCountState = vacancyViewsStorage.getViewsCountState(it.vacancy.summary)
                )
            }
            .concatMap {
                // Expands into a redirect effect, or into RetryEffect followed by the negotiations
                // list.
                processVacancyResult(it)
            }
            .setupDefaultEffects()
            .emptyForFailedState(currentState)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

    /**
     * Ignores the current state, so it runs even during a load. It requests with false and the
     * advertising context. After ReducerRefreshEffect it emits RetryEffect, then
     * AuthReloadedEffect, then the negotiations list effects without ignoring the status.
     */
    private fun processReloadingAfterAuthWish(): Observable<out NorleTecEffect> =
        norleTecDataInteractor
            .loadVacancy(source, false, params.advContext)
            .toObservable()
            .map { vacancyResult ->
                RetryEffect(vacancyResult)
            }
            .concatMap { successEffect ->
                Observable.concat<NorleTecEffect>(
                    Observable.just(successEffect),
                    Observable.just(AuthReloadedEffect),
                    loadNegotiationsList(successEffect.value, false)
                )
            }
            .setupDefaultEffects()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

    /**
     * startWith comes before onErrorReturn, so ReducerRefreshEffect is emitted even when loading
     * fails. Any error then becomes one effect from defaultEffectsErrorMapper and the stream
     * completes.
     */
    private fun Observable<NorleTecEffect>.setupDefaultEffects(): Observable<NorleTecEffect> =
        startWith(
            ReducerRefreshEffect
        )
            .onErrorReturn {
                // Covers errors from every step above, including the read-ids lookup and the views
                // storage.
                defaultEffectsErrorMapper.invoke(it)
            }

    /**
     * ReducerResetEffect is emitted before the request. A failed request becomes one effect from
     * loadNegotiationsListErrorMapper, so callers using concat go on after it.
     */
    private fun loadNegotiationsList(
        vacancyResult: VacancyResult,
        ignoreStatus: Boolean
    ): Observable<NorleTecEffect> =
        negotiationListInteractor.loadNegotiations(vacancyResult, ignoreStatus)
            .map(loadNegotiationsListMapper())
            .toObservable()
            .startWith(ReducerResetEffect)
            .onErrorReturn {
                // Because onErrorReturn follows startWith, the reset effect has already been
                // emitted when an error is mapped.
                loadNegotiationsListErrorMapper.invoke(it)
            }

    /**
     * A non-blank response URL sends the user to a web view, and negotiations are not loaded.
     * Otherwise the reducer gets the result and the negotiations list loads after it.
     */
    private fun handleVacancyResult(data: VacancyResult, responseUrl: String): Observable<NorleTecEffect> {
        return if (responseUrl.isNotBlank()) {
            // The result is still sent with the URL so the reducer has the vacancy data.
            Observable.just(
                RedirectToVacancyWebViewEffect(
                    data,
                    responseUrl
                )
            )
        } else {
            // concat starts the list load only after RetryEffect has been emitted.
            Observable.concat(
                Observable.just(RetryEffect(data)),
                loadNegotiationsList(data, false)
            )
        }
    }

    /**
     * Replaces the result with a version whose similar vacancies are marked against the read ids.
     * A null or empty recommended list returns the result as it is, with no lookup.
     */
    private fun markSimilarVacancyAsRead(baseVacancy: VacancyResult): Observable<VacancyResult> =
        if (baseVacancy.vacancy.recommendedVacancies.isNullOrEmpty()) {
            // Nothing to mark, so no read-ids request is made.
            Observable.just(baseVacancy)
        } else {
            // The read ids are fetched on every first load or reload that has recommended
            // vacancies.
            readVacancyInteractor
                .getReadVacancyIds()
                .toObservable()
                .map(markSimilarVacancyAsReadMapper(baseVacancy))
        }

    /**
     * Sends the change with the request's id, operation, source and tracking data. A failure
     * becomes an effect from changeVacancyFavoriteGloballyMapper, given the original request,
     * instead of an error signal.
     */
    private fun changeVacancyFavoriteGlobally(data: FavoriteRequest): Observable<NorleTecEffect> =
        norleTecDataInteractor
            .changeVacancyFavorite(data.vacancyId, data.operation, data.actionSource, data.trackingData)
            .toObservable<NorleTecEffect>()
            .onErrorReturn(changeVacancyFavoriteGloballyMapper(data))
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())

    /**
     * If the screen is already loading, the whole load stream is dropped before subscription, so a
     * second LoadWish during a load starts no request.
     */
    private fun Observable<NorleTecEffect>.emptyForFailedState(currentState: NorleTecState): Observable<NorleTecEffect> =
        if (currentState is NorleTecLoadingState) Observable.empty() else this

    /**
     * The shared gate for most handlers. Only the success state runs transform, and the idle,
     * loading and error states return an empty stream that completes at once.
     */
    private fun NorleTecState.handleSuccessState(
        transform: (NorleTecSuccessState) -> Observable<out NorleTecEffect>
    ): Observable<out NorleTecEffect> =
        when (this) {
            is IdleNorleTecState,
            is NorleTecLoadingState,
            is NorleTecErrorState -> Observable.empty()
            is NorleTecSuccessState -> transform(this)
        }

    /**
     * Wraps a single effect built from the success state. getEffect runs when this is called, not
     * on subscription.
     */
    private fun NorleTecState.mapSuccessEffect(
        getEffect: (NorleTecSuccessState) -> NorleTecEffect
    ): Observable<out NorleTecEffect> =
        handleSuccessState {
            // just emits exactly one effect and then completes.
            Observable.just(getEffect(it))
        }

    /**
     * The operation depends only on isRemote: true gives REMOVE and false gives ADD. The request
     * carries the vacancy summary, the VACANCY source and its request data.
     */
    private fun NorleTecSuccessState.toFavoriteRequest(): FavoriteRequest {
        val opType =
            if (vacancyResult.vacancy.isRemote) OperationType.REMOVE else OperationType.ADD
        return FavoriteRequest(
            vacancyResult.vacancy.summary,
            opType,
            VacancyActionSource.VACANCY,
            vacancyResult.vacancy.smallVacancy.requestDataModel
        )
    }

    /**
     * A non-blank URL takes priority over the id. For example, when both are set, ByUrl is used
     * and vacancyId is ignored.
     */
    private fun VacancyParams.createSource(): VacancySource =
        if (vacancyUrl.isNotBlank()) {
            // The URL is used as given.
            VacancySource.ByUrl(vacancyUrl)
        } else if (vacancyId.isNotBlank()) {
            // Requests by id and carries the analytics label.
            VacancySource.ById(vacancyId, hhtmLabel)
        } else {
            // Both URL and id are blank; a ById source with an empty id is still built, so the
            // load is attempted anyway.
            VacancySource.ById("", hhtmLabel)
        }

    /** A first load (not a reload) counts as one more opening of the vacancy on this device. */
    private fun loadVacancyMapper(isReload: Boolean): (VacancyResult) -> Observable<VacancyResult> = { result ->
        if (!isReload) vacancyViewsStorage.addView(result.vacancy.summary)
        Observable.just(result)
    }

    /** The response to the loaded vacancy, with the [question] asked, or without a letter ([hiddenResponse]). */
    @Suppress("UNUSED_PARAMETER")
    private fun processSendResumeWishEffect(
        question: String?,
        params: VacancyParams,
        hiddenResponse: Boolean,
    ): (NorleTecSuccessState) -> NorleTecEffect = SendResumeEffectMapper(question, this, hiddenResponse)

    /**
     * "I want to work here" for the vacancy's employer; with [withAuthCheck] a guest is asked to sign in first, and
     * the service opens once that is done.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun openWantToWorkServiceEffect(withAuthCheck: Boolean, params: VacancyParams): (NorleTecSuccessState) -> NorleTecEffect =
        { state ->
            val employer = state.vacancyResult.vacancy.employer
            if (withAuthCheck && !norleTecDataInteractor.isAuthorized()) {
                // A guest who is asked to sign in gets an auth prompt instead of the service.
                // OpenWantToWorkServiceWish passes withAuthCheck as true, while a pending marker
                // passes false.
                WantToWorkAuth
            } else {
                // A null employer id becomes an empty string through orEmpty; the name is passed
                // as it is.
                OpenWantToWorkServiceEffect(employer.id.orEmpty(), employer.name)
            }
        }
}
