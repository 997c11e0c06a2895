/*
 * Drives the short vacancy search screen as an MVI view model over the search interactor.
 * Interactor search state is combined with the snippet flag and converted into a loading UI state
 * that holds the cell list and a boolean, with card callbacks wired through one shared listener
 * model. Interactor news becomes navigation calls, published UI events or a refresh. The
 * interactor starts on first attach and is cleared with the view model, while the position logger
 * stops on each detach.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import cells.CellModel
import state.check.StateCheck
import connectionres.NoConnectionStrings
import vacancydeps.RouterDependency
import vacancydeps.UiDependencies
import favorite.FavoriteErrorStrings
import app.search.shortvacancy.ShortVacancySearchStateWithUiParams
import io.reactivex.Observable
import logging.Logger
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyPositionLogger
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.converter.ShortVacancyOuterStateConverter
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.outer.ShortVacancyEvent
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel
import shortsearch.FavoriteRemoveFailedNews
import shortsearch.OpenFormNews
import shortsearch.RefreshNews
import shortsearch.ShowChatsNews
import shortsearch.VacancyNews
import toothpick.InjectConstructor
import vacancy.contracts.VacancyRespondActions

@InjectConstructor
class ShortVacancyViewModel(
    override val schedulers: SchedulersProvider,
    private val hiddenSource: VacancyRespondActions,
    private val resourceSource: ResourceSource,
    private val uiDeps: UiDependencies,
    private val converter: ShortVacancyOuterStateConverter,
    private val searchVacancyParams: ShortVacancySearchParams,
    private val routerDependency: RouterDependency,
    private val interactor: ShortVacancySearchInteractorImpl,
    private val smallVacancyConverter: SmallVacancyConverter,
    private val connectionSource: StateCheck,
    private val shortVacancyPositionLogger: ShortVacancyPositionLogger,
    shortVacancyCardClickListener: ShortVacancyCardClickListener,
) : MviViewModel<ShortVacancyEvent, LoadingUiState<Pair<List<CellModel>, Boolean>>, ShortVacancySearchStateWithUiParams, VacancyNews>() {

    /**
     * Retry clicks go through the connectivity check in openVacancyIfOnline rather than refreshing
     * directly, while card clicks are handled by the injected listener.
     */
    private val cellListenerModel = ShortVacancyCellListenerModel(
        onRetryClick = { openVacancyIfOnline() },
        shortVacancyCardClickListener,
    )

    override val featureStateObservable: Observable<ShortVacancySearchStateWithUiParams> by lazy {
        // combineLatest emits nothing until both sources have emitted at least once, then re-emits
        // on any change from either, so the UI always pairs the current search state with the
        // latest snippet flag.
        Observable.combineLatest(
            interactor.observeSearchState(),
            uiDeps.observeSnippetEnabled()
        ) { state, isSnippetEnabled ->
            ShortVacancySearchStateWithUiParams(state, isSnippetEnabled)
        }
    }

    override val featureNewsObservable: Observable<VacancyNews> by lazy {
        interactor.observeNews()
    }

    /**
     * onVacancyCardShown is handed to the converter as a callback, so the cells it builds can
     * report card impressions to the position logger.
     */
    override val uiStateConverter: (ShortVacancySearchStateWithUiParams) -> LoadingUiState<Pair<List<CellModel>, Boolean>> by lazy {
        { it ->
            converter.convert(it.searchState, it.isSnippetEnabled, cellListenerModel, ::onVacancyCardShown)
        }
    }

    fun hideVacancy(item: CellModel) {
        // Only compose vacancy cards can be hidden; any other cell type yields null and the call
        // does nothing.
        val vacancy = when (item) {
            is VacancyCardUiComposeModel -> smallVacancyConverter.convert(item.vacancyCardUiModel.vacancyCardClickModel.vacancyCardCommonData)
            else -> null
        }
        vacancy?.let {
            // The hide is sent through the respond actions with the screen's hhtm label and the
            // fixed hide source constant.
            hiddenSource.openVacancyAuth(it, searchVacancyParams.hhtmLabel, HHTM_SEARCH_VACANCY_HIDE)
        }
    }

    override fun processNews(news: VacancyNews) {
        // Each news kind maps to one action: opening the form described by the search params,
        // publishing an error event, refreshing the search, or showing the chats carried by the
        // news.
        when (news) {
            is OpenFormNews -> {
                routerDependency.openForm(
                    form = searchVacancyParams.requestCode,
                    fromFormName = searchVacancyParams.fromFormName
                )
            }

            is FavoriteRemoveFailedNews -> {
                publishEvent(buildFavoriteErrorState(news.isFavorite, news.error))
            }

            is RefreshNews -> interactor.refresh()

            is ShowChatsNews -> routerDependency.showChats(news.chats)
        }
    }

    private fun logError(msg: String, error: Throwable?) {
        // With a throwable the message is logged as an error together with it; with null only an
        // info line is written.
        error?.let { Logger.tag(TAG).error(error, msg) } ?: Logger.tag(TAG).info(msg)
    }

    private fun buildFavoriteErrorState(isFavorite: Boolean, error: Throwable?): ShortVacancyEvent {
        logError("Ошибка! удаления из избранного", error)
        // When isFavorite is true, the failed action was a removal, so the removal text is used;
        // otherwise the text for adding.
        val defaultRes = if (isFavorite) FavoriteErrorStrings.favoriteVacancyError else FavoriteErrorStrings.notFavoriteVacancyError
        // Only an ApiClientException's own message reaches the user; any other error type, a null
        // error or a null message falls back to the localized default text.
        val errorMessage = (error as? ApiClientException)?.message
        return ShortVacancyEvent.ShowErrorMessage(errorMessage ?: resourceSource.getString(defaultRes))
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Starting here rather than in onAttach means the interactor is started once per view
        // model, not on every reattach.
        interactor.start()
    }

    override fun onCleared() {
        super.onCleared()
        // This pairs with the start in onFirstAttach, so the interactor lives exactly as long as
        // the view model.
        interactor.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, so the position logger stops while the interactor keeps running
        // until onCleared.
        shortVacancyPositionLogger.stop()
    }

    private fun onVacancyCardShown(shownVacancyId: String, shownRequestId: String?, sourceLabel: String?) {
        // Impressions that arrive without a request id are silently skipped and never logged.
        shownRequestId?.let {
            shortVacancyPositionLogger.logCardShown(shownVacancyId, it, sourceLabel)
        }
    }

    // Without a connection the user gets a message instead of a refresh.
    private fun openVacancyIfOnline() {
        if (connectionSource.isAvailable()) {
            interactor.refresh()
        } else {
            val msg = resourceSource.getString(NoConnectionStrings.MESSAGE)
            publishEvent(ShortVacancyEvent.ShowConnectionError(msg))
        }
    }

    companion object {
        private const val TAG = "ShortVacancySSInterImpl"
        private const val HHTM_SEARCH_VACANCY_HIDE = "search_vacancy_hide"
    }
}
