/*
 * Supplies the main screen with its dependencies by bridging it to several feature facades, stores
 * and the user interactor. Each override either returns a stream or value taken straight from one
 * of them, or builds a view-model wrapper from a facade plus a pair of event converters. Outgoing
 * feature events are mapped to MainScreenEvent. Incoming MainScreenUiEvent values all pass through
 * one shared mapping, mapUiEvent, after which each feature keeps only the event type it
 * understands and gets null otherwise. Two experiment flags are computed lazily on first use and
 * then reused, while the remote config is read again on every call to getSelectionChanges.
 */
package ru.hh.android._mediator.main

import android.content.Context
import cells.CellModel
import com.github.terrakok.modo.Screen
import experiments.AutoResponseExpFlag
import experiments.AutoResponseLpvExpFlag
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import location.optional.OptionalNone
import location.optional.Optional
import app.postback.withPostbackFlag
import profile.ProfileResultMapper
import requestcodes.RequestCodeIds
import resource.Resource
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.action_cards.ActionCardsFacade
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ErrorEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.HideProgressEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ShowCardEvent
import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.search.main_search.MainSearchFacade
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyEvent
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyUiEvent
import ru.hh.applicant.feature.search_vacancy.shorten.facade.ShortVacancySearchFacade
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.applicant.feature.user_activity.facade.UserActivityFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.utils.android.intent.startActivitySafe
import ru.hh.shared.core.utils.android.intent.urlIntent
import app.resume.period.SearchParams
import app.search.navigation.SearchAction
import app.search.navigation.SearchScreenAction
import resume.selection.MainScreenDeps
import toothpick.InjectConstructor
import viewmodel.BaseViewModelWrapper

/**
 * Created by Toothpick through the injected constructor; apart from the two lazily computed flags
 * it keeps no state between calls.
 */
@InjectConstructor
class MainScreenDepsImpl(
    private val appLaunchDataSource: AppLaunchDataSource,
    private val resumeListStorage: ResumeListPaginationFeature,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val remoteConfig: ApplicantRemoteConfig,
) : MainScreenDeps {

    /**
     * Uses MAIN as both parts of the label and reaches the short vacancy search through
     * shortVacancySearchParams.
     */
    private val hhtmLabel = HhtmLabel(HhtmContext.MAIN, HhtmContext.MAIN)
    /**
     * Built once and shared by every wrapper that observePagedResumes creates, so each request
     * carries the main screen request code and the SUITABLE action.
     */
    private val shortVacancySearchParams = ShortVacancySearchParams(
        requestCode = RequestCodeIds.MAIN_SCREEN,
        hhtmLabel = hhtmLabel,
        shortVacancyAction = ShortVacancyAction.SUITABLE,
    )
    /**
     * The Lazy object is kept so the delegated property on the next line can read it; the flag
     * combined with withPostbackFlag is evaluated on the first read and cached for the lifetime of
     * this instance.
     */
    private val isInAutoResponseNormalExp = lazy { AutoResponseExpFlag().withPostbackFlag() }
    private val isInAutoResponseNormalExpProvider by isInAutoResponseNormalExp
    private val isInAutoResponseLpvExp = lazy { AutoResponseLpvExpFlag().withPostbackFlag() }
    private val isInAutoResponseLpvExpProvider by isInAutoResponseLpvExp

    /**
     * Reports the app launch count from the data source as the selected count, with no counting of
     * its own.
     */
    override fun getSelectedCount(): Int {
        return appLaunchDataSource.getLaunchCount()
    }

    override fun observeLoading(): Observable<Boolean> {
        return MainScreenFacade().api().observeShown()
    }

    /**
     * A new wrapper is created on each call; UI events that do not map to a ShortVacancyUiEvent
     * reach the feature as null.
     */
    override fun observePagedResumes(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<Pair<List<CellModel>, Boolean>>> {
        return ShortVacancySearchFacade().api().createVmWrapper(
            eventConverter = ::convertShortVacancyEvent,
            eventUiConverter = ::convertToShortVacancyUiEvent,
            params = shortVacancySearchParams,
        )
    }

    override fun observeSelectedResume(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<CellModel>> {
        return MainSearchFacade().api().createVm(
            ::convertFromMainSearchEvent,
            ::convertToMainSearchUiEvent
        )
    }

    /**
     * mapUiEvent returns a ShortVacancyUiEvent only for DeleteItem, so ActionCardsShown and
     * ItemSelected give null here.
     */
    private fun convertToShortVacancyUiEvent(event: MainScreenUiEvent): ShortVacancyUiEvent? = when(val newObj = mapUiEvent(event)) {
        is ShortVacancyUiEvent -> newObj
        else -> null
    }

    /**
     * Only ActionCardsShown maps to an ActionCardsUiEvent; the other two cases give null.
     */
    private fun convertToActionCardsUiEvent(event: MainScreenUiEvent): ActionCardsUiEvent? = when(val newObj = mapUiEvent(event)) {
        is ActionCardsUiEvent -> newObj
        else -> null
    }

    /**
     * Only ItemSelected maps to a SearchScreenAction, namely OpenSearch; the other cases give
     * null.
     */
    private fun convertToMainSearchUiEvent(event: MainScreenUiEvent): SearchScreenAction? = when(val newObj = mapUiEvent(event)) {
        is SearchScreenAction -> newObj
        else -> null
    }

    /**
     * One mapping serves all three features and returns Any, so the typed converters above filter
     * the result by class. As an expression without an else branch, this when must cover every
     * MainScreenUiEvent subtype, and a new case also needs a converter that accepts its result
     * type.
     */
    private fun mapUiEvent(event: MainScreenUiEvent): Any = when (event) {
        is MainScreenUiEvent.DeleteItem -> ShortVacancyUiEvent.DeleteItem(event.item)
        is MainScreenUiEvent.ActionCardsShown -> ActionCardsUiEvent.CardsShown()
        is MainScreenUiEvent.ItemSelected -> SearchScreenAction.OpenSearch(
            params = with(event.card) {
                // The search fields are read from event.card through the with receiver and copied
                // into a new SearchParams.
                SearchParams(
                    search = search,
                    hhtmLabel = hhtmLabel,
                    openMap = openMap,
                    fromUserLocation = fromUserLocation,
                    withAutoRegionIds = withAutoRegionIds
                )
            }
        )
    }

    /**
     * StartSearch is the only SearchAction handled; its search params are copied into a new
     * SearchParams that becomes the click event's element id.
     */
    private fun convertFromMainSearchEvent(event: SearchAction): MainScreenEvent = when (event) {
        is SearchAction.StartSearch -> with(event.searchParams) {
            MainScreenEvent.CellClickEvent(
                clickableElementId = SearchParams(
                    search = search,
                    hhtmLabel = hhtmLabel,
                    openMap = openMap,
                    fromUserLocation = fromUserLocation,
                    withAutoRegionIds = withAutoRegionIds
                )
            )
        }
    }

    /**
     * Errors and a lost connection produce the same screen event, so the screen cannot tell them apart.
     */
    private fun convertShortVacancyEvent(event: ShortVacancyEvent): MainScreenEvent = when (event) {
        is ShortVacancyEvent.ShowErrorMessage -> MainScreenEvent.ShowSnackbar(
            message = event.message
        )
        is ShortVacancyEvent.ShowConnectionError -> MainScreenEvent.ShowSnackbar(
            message = event.message
        )
    }
    /**
     * Message events from action cards arrive on the screen as a snackbar showing that
     * message.
     */
    private fun convertFromActionCardsEvent(event: ActionCardsEvent): MainScreenEvent = when (event) {
        is HideProgressEvent -> MainScreenEvent.Idle
        is ShowCardEvent -> MainScreenEvent.ShowActionCard(
            cardId = event.cardId,
            cardType = event.cardType,
            title = event.title
        )
        is ErrorEvent -> MainScreenEvent.ShowSnackbar(
            message = event.message
        )
    }

    /**
     * Returns the user activity stream for the MAIN context unchanged, passing false as the second
     * argument.
     */
    override fun observeResumes(): Observable<Optional<CellModel>> {
        return UserActivityFacade()
            .api()
            .observeUserActivityComposeUiModel(HhtmContext.MAIN, false)
    }

    /**
     * Builds the action cards view-model wrapper; outgoing events go through
     * convertFromActionCardsEvent and incoming ones through convertToActionCardsUiEvent.
     */
    override fun observeResumeList(): BaseViewModelWrapper<MainScreenEvent, MainScreenUiEvent, LoadingUiState<List<CellModel>>> {
        return ActionCardsFacade().api().createVm(
            convertOut = ::convertFromActionCardsEvent,
            convertIn = ::convertToActionCardsUiEvent
        )
    }

    /**
     * Starts an activity for REPORT_URL through startActivitySafe with a URL intent; nothing is
     * reloaded here.
     */
    override fun refresh() {
        context.startActivitySafe(
            urlIntent(
                REPORT_URL
            )
        )
    }

    // Falls back to an empty list when no resume arrives in time or loading fails
    override fun loadFullResumes(): Single<List<FullResumeInfo>> =
        resumeListStorage.observeResumes()
            .filter { it.isNotEmpty() }
            .firstOrError()
            .timeout(TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .flatMap {
                // Only the first resume of the first non-empty list is looked up, and non-Success
                // resources are skipped until a Success arrives, which is wrapped in a one-item
                // list. The 2000 ms timeout applies only to waiting for the list, not to this
                // lookup, so a list that arrives at 1500 ms is followed by a lookup with no time
                // limit.
                fullResumeInfoStore.observeById(it.first().resume.id)
                    .filter { r -> r is Resource.Success }
                    .map { r -> listOf((r as Resource.Success).value) }
                    .firstOrError()
            }
            .onErrorReturnItem(emptyList())

    /**
     * Selection counts as enabled exactly when the auto response facade reports itself enabled.
     */
    override fun isSelectionEnabled(): Boolean {
        return AutoResponseFacade().api().isEnabled()
    }

    /**
     * Reading the delegated property triggers the lazy flag check on the first call only.
     */
    private fun isInAutoResponseNormalExp(): Boolean = isInAutoResponseNormalExpProvider

    private fun isInAutoResponseLpvExp(): Boolean = isInAutoResponseLpvExpProvider


    override fun getSelectionChanges(): Observable<Optional<CellModel>> {
        // With the main screen entry point switched off in remote config, emits OptionalNone once
        // and completes, so no auto response is observed.
        return if (!remoteConfig.autoResponseConfig().entryPointMainScreenEnabled) {
            Observable.just(OptionalNone)
        } else {
            when {
                // Either experiment flag restricts the facade to local data, while with neither
                // flag isLocalOnly is false. Because || short-circuits, the Lpv flag is computed
                // only when the normal flag is false.
                isInAutoResponseNormalExp() || isInAutoResponseLpvExp() -> {
                    AutoResponseFacade().api().observeAutoResponse(
                        isLocalOnly = true
                    )
                }
                else -> {
                    AutoResponseFacade().api().observeAutoResponse(
                        isLocalOnly = false
                    )
                }
            }
        }
    }

    override fun observeRefreshing(): Observable<Boolean> {
        return userInteractor.observeUser()
            .map { user ->
                val applicant = ProfileResultMapper.map(user)
                // True only when the user maps to a non-null applicant and the gartaTra status id
                // differs from the active search id. The statuses are read from the interactor at
                // mapping time, not taken from the emitted user.
                applicant != null && userInteractor.getStatuses().gartaTra?.id != SearchStatus.ACTIVE_SEARCH.id
            }
            .distinctUntilChanged()
            .flatMap { isFit -> Observable.just(isFit) }
    }

    /**
     * Shows the given screen and spec, and the third BottomSheetParams argument is always false
     * here.
     */
    override fun showBottomSheet(screen: Screen, spec: BottomSheetSpec) {
        BottomSheetFacade().api().show(
            BottomSheetParams(
                screen,
                spec,
                false
            )
        )
    }

    companion object {

        /**
         * Upper bound in loadFullResumes, 2000 ms, on waiting for a non-empty resume list before
         * falling back to an empty result.
         */
        private const val TIMEOUT_MILLISECONDS = 2000L

        /**
         * Target of the URL intent that refresh opens.
         */
        private const val REPORT_URL =
            "https://YOUR_APP_ID.redirect.appmetrica.yandex.com/?appmetrica_tracking_id=YOUR_TRACKING_ID&utm_medium=banner&utm_source=inapp_example&utm_campaign=banner_vacancy_for_you_IT_180624"
    }
}
