/*
 * Connects a vacancy search results list to its aggregator. Public calls and list callbacks become
 * aggregator Wishes. Aggregator states pass through uiStateConverter to become UI state.
 * Aggregator news is mapped in processNews to one-shot messages, navigation or auth flows.
 * Position analytics go to the autosearch logger when the search mode is AUTOSEARCH and to the
 * search logger otherwise; a reload resets them, while resetSearch, detach and logPositionReset
 * send them. A UX feedback survey is tried at most once: on the first UI state that has items
 * while the list is a NORMAL, LIST-context, ADVANCED or HISTORY search.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import androidx.compose.runtime.Stable
import favorite.FavoriteErrorStrings
import vacancy.contracts.VacancyRespondActions
import io.reactivex.Observable
import kotlin.properties.ReadOnlyProperty
import vacancylist.EmployersHasMoreData
import vacancylist.VacancyListCallbacks
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.full.analytics.AutosearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyHintAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.DataState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.VacancyResultListUiStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub.VacancyResultListStubAction
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter
import feedback.campaign.UxFeedbackCampaignPlugin
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaign
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.legacy.model.ComponentEvent
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import strings.SearchStrings
import search.contracts.SearchScreenContract
import stubconverter.VacancyStubConverter
import toothpick.InjectConstructor

/**
 * Each public method is an entry point from the screen, and most of them end in a single
 * aggregator.accept call.
 */
@Stable
@InjectConstructor
internal class VacancyResultListViewModel(
    private val params: SearchVacancyInitParams,
    private val aggregator: VacancyResultListAggregator,
    private val resourceSource: ResourceSource,
    private val stubConverter: VacancyStubConverter,
    private val analyticsInteractor: VacancyResultListAnalyticsInteractor,
    private val searchVacancyInternalAnalytics: SearchVacancyInternalAnalytics,
    private val autosearchHintAnalytics: SearchVacancyHintAnalytics,
    private val searchVacancyScreenAnalytics: SearchVacancyScreenAnalytics,
    private val routerSource: SearchScreenContract,
    private val hiddenSource: VacancyRespondActions,
    private val smallVacancyConverter: SmallVacancyConverter,
    private val vacancyCardClickListener: VacancyResultCardClickListener,
    private val vacancyResultListUiStateConverter: VacancyResultListUiStateConverter,
    private val mode: SearchVacancyListMode,
    private val uxFeedbackCampaignStarter: UxFeedbackCampaignStarter,
    private val searchPositionAnalyticsLogger: SearchPositionAnalyticsLogger,
    private val autosearchPositionAnalyticsLogger: AutosearchPositionAnalyticsLogger,
    override val schedulers: SchedulersProvider
) : MviViewModel<VacancyResultListAction, VacancyResultListUiState, VacancyResultListAggregator.State, VacancyResultListAggregator.News>() {

    // The plugin is registered right away and then exposed through a read-only delegate
    private val uxFeedbackPlugin: UxFeedbackCampaignPlugin by run<ReadOnlyProperty<VacancyResultListViewModel, UxFeedbackCampaignPlugin>> {
        // The availability check is passed as a lambda, so every call rechecks the current mode
        // and items rather than using a value fixed here.
        val plugin = UxFeedbackCampaignPlugin(
            UxFeedbackPluginCallback(),
            uxFeedbackCampaignStarter
        ) { isFeedbackAvailable() }
        // Kotlin runs property initializers and init blocks in textual order, so the plugin is
        // added during construction, before the init block below subscribes to UI states.
        addPlugin(plugin)
        // Every read of uxFeedbackPlugin returns this same instance.
        ReadOnlyProperty<VacancyResultListViewModel, UxFeedbackCampaignPlugin> { _, _ -> plugin }
    }

    init {
        // firstElement limits this to one attempt per view model. For example, if the first state
        // is empty and the second has cards, only the second triggers tryShowFeedback, and later
        // states are ignored.
        uiStateObservable
            .filter { isFeedbackAvailable() }
            .firstElement()
            .subscribe { uxFeedbackPlugin.tryShowFeedback() }
            .disposeOnCleared()
    }

    private fun onVacancyCardShown(vacancyId: String, requestId: String?, hhtmLabel: String?) {
        // A card shown without a request id is not logged to either position logger.
        if (requestId != null) {
            if (params.search.mode == SearchMode.AUTOSEARCH) {
                autosearchPositionAnalyticsLogger.logVacancyShown(vacancyId, requestId, hhtmLabel)
            } else {
                searchPositionAnalyticsLogger.logVacancyShown(vacancyId, requestId, hhtmLabel)
            }
        }
    }

    /**
     * Reached from ShowVacancy news, and passes the two fixed source labels together with the
     * current hhtm label.
     */
    private fun hideVacancy(vacancy: SmallVacancy) = hiddenSource.openVacancyAuthFlow(
        vacancy,
        analyticsInteractor.hhtmLabel,
        "search_vacancy_hide",
        "search_employer_hide",
    )

    fun retry() = reloadSearch()

    /**
     * The position logger is reset rather than sent before Reload, so positions counted for the
     * old results are dropped instead of reported.
     */
    private fun reloadSearch() {
        if (params.search.mode == SearchMode.AUTOSEARCH) {
            autosearchPositionAnalyticsLogger.reset()
        } else {
            searchPositionAnalyticsLogger.reset()
        }
        aggregator.accept(VacancyResultListAggregator.Wish.Reload())
    }

    private fun showEmployerVacancies() = aggregator.accept(VacancyResultListAggregator.Wish.OpenEmployers())

    /**
     * Unlike reloadSearch, this sends the accumulated positions before asking the aggregator to
     * Refresh.
     */
    fun resetSearch() {
        if (params.search.mode == SearchMode.AUTOSEARCH) {
            autosearchPositionAnalyticsLogger.send()
        } else {
            searchPositionAnalyticsLogger.send()
        }
        aggregator.accept(VacancyResultListAggregator.Wish.Refresh())
    }

    private fun updateSearchBySearchSuggest(searchSuggest: SearchSuggest) {
        aggregator.accept(VacancyResultListAggregator.Wish.UpdateSearchBySearchSuggest(searchSuggest))
    }

    private fun hasVacancyItems(): Boolean {
        // Returns false when there is no UI state yet, when the content is not a DataState, or
        // when its item list is empty.
        return (currentUiState?.content as? DataState)?.items?.isNotEmpty() == true
    }

    private fun isFeedbackAvailable(): Boolean {
        return isFeedbackSearchAllowed() && hasVacancyItems()
    }

    private fun isFeedbackSearchAllowed(): Boolean {
        // All three checks must hold. For example, a NORMAL, LIST-context AUTOSEARCH search
        // returns false because its mode is neither ADVANCED nor HISTORY.
        return mode == SearchVacancyListMode.NORMAL &&
            params.search.context == SearchContextType.LIST &&
            (params.search.mode == SearchMode.ADVANCED || params.search.mode == SearchMode.HISTORY)
    }

    private fun showErrorMessage(isFavorite: Boolean, error: Throwable) {
        // An ApiClientException's own message is shown as is. Any other error picks a string by
        // isFavorite: true gives favoriteVacancyError and false gives notFavoriteVacancyError.
        val message = when (error) {
            is ApiClientException -> error.message
            else -> resourceSource.getString(
                when (isFavorite) {
                    true -> FavoriteErrorStrings.favoriteVacancyError
                    false -> FavoriteErrorStrings.notFavoriteVacancyError
                }
            )
        }
        publish(VacancyResultListAction.ShowMessage(message))
    }

    private fun showLoadErrorMessage() = publish(VacancyResultListAction.ShowMessage(resourceSource.getString(SearchStrings.load_error)))

    private fun showRefreshedMessage() = publish(VacancyResultListAction.ShowMessage(resourceSource.getString(SearchStrings.list_refreshed)))

    fun onComponentEvent(event: ComponentEvent) {
        // Only EmployersHasMoreData is handled. It logs the click first, then applies a text
        // search with the component's text and areas; other components are ignored.
        val component = event.component
        when (component) {
            is EmployersHasMoreData -> {
                searchVacancyInternalAnalytics.logFoundEmployersClick(analyticsInteractor.searchMode)
                routerSource.applyTextSearch(component.text, component.areas)
            }
        }
    }

    override fun processNews(news: VacancyResultListAggregator.News) {
        // News types not listed here fall into else and produce no action.
        when (news) {
            is VacancyResultListAggregator.News.ReloadVacancyResultListError -> publish(
                VacancyResultListAction.ShowMessage(stubConverter.errorText(news.error))
            )
            is VacancyResultListAggregator.News.AddToFavoriteError -> showErrorMessage(news.isFavorite, news.error)
            is VacancyResultListAggregator.News.RestoreEmployerError -> showLoadErrorMessage()
            is VacancyResultListAggregator.News.ResultListRestored -> showRefreshedMessage()
            is VacancyResultListAggregator.News.ShowEmptyResult -> publish(VacancyResultListAction.ShowResultListEmpty())
            is VacancyResultListAggregator.News.OpenAuthScreen -> routerSource.startResultAction(news.requestCode, news.requestAction)
            is VacancyResultListAggregator.News.ShowVacancy -> hideVacancy(news.vacancy)
            is VacancyResultListAggregator.News.NeedShowCysaNex -> routerSource.openContacts(news.args)
            else -> Unit
        }
    }

    override val featureStateObservable: Observable<VacancyResultListAggregator.State>
        get() = aggregator.statesStream()

    override val featureNewsObservable: Observable<VacancyResultListAggregator.News>
        get() = aggregator.newsStream()

    /**
     * A fresh VacancyListCallbacks is built on every state conversion. A null search suggest or a
     * null sort order id is dropped, so the wish is never sent for it.
     */
    override val uiStateConverter: (VacancyResultListAggregator.State) -> VacancyResultListUiState
        get() = { state ->
            vacancyResultListUiStateConverter.convert(
                state,
                VacancyListCallbacks(
                    { event -> onComponentEvent(ComponentEvent(event)) },
                    vacancyCardClickListener,
                    routerSource::openUrl,
                    { suggest -> suggest?.let(::updateSearchBySearchSuggest) },
                    ::loadNextPage,
                    { orderId -> orderId?.let(::onSortOrderChange) },
                ),
                ::onVacancyCardShown
            )
        }

    override fun onAttach() {
        super.onAttach()
        // Attach is sent after the base class attach, and the screen-shown event is logged only in
        // NORMAL list mode.
        aggregator.accept(VacancyResultListAggregator.Wish.Attach())
        if (mode == SearchVacancyListMode.NORMAL) {
            searchVacancyScreenAnalytics.logScreenShown()
        }
    }

    override fun onCleared() {
        // The aggregator is disposed before the base class clears the view model.
        aggregator.dispose()
        super.onCleared()
    }

    override fun onDetach() {
        super.onDetach()
        // The order is Detach wish, then sending positions, then the screen-hidden event, which is
        // logged only in NORMAL list mode.
        aggregator.accept(VacancyResultListAggregator.Wish.Detach())
        if (params.search.mode == SearchMode.AUTOSEARCH) {
            autosearchPositionAnalyticsLogger.send()
        } else {
            searchPositionAnalyticsLogger.send()
        }
        if (mode == SearchVacancyListMode.NORMAL) {
            searchVacancyScreenAnalytics.logScreenHidden()
        }
    }

    fun loadNextPage() {
        aggregator.accept(VacancyResultListAggregator.Wish.LoadNextPage())
    }

    fun showAutosearchHint() {
        // The second argument is true only for a COMPANY search.
        autosearchHintAnalytics.logHintBannerShown(
            analyticsInteractor.searchMode,
            params.search.mode == SearchMode.COMPANY
        )
    }

    fun hideAutosearchHint() {
        autosearchHintAnalytics.logHintBannerHidden(
            analyticsInteractor.searchMode,
            params.search.mode == SearchMode.COMPANY
        )
    }

    /**
     * RETRY reloads with a position reset and RESTORE sends OpenEmployers; any other value does
     * nothing.
     */
    fun onStubAction(actionId: VacancyResultListStubAction) = when (actionId) {
        VacancyResultListStubAction.RETRY -> reloadSearch()
        VacancyResultListStubAction.RESTORE -> showEmployerVacancies()
        else -> Unit
    }

    fun onVacancyHide(item: AdapterItem) {
        // Items that are not CardCellBase give null, so no auth flow opens, but the next-page
        // check below still runs.
        val vacancy = if (item is CardCellBase) smallVacancyConverter.convert(item.vacancyData) else null
        vacancy?.let { hiddenSource.openVacancyAuth(it, analyticsInteractor.hhtmLabel, "search_vacancy_hide") }
        // Requests the next page when only a few vacancy cards are left on screen
        (currentUiState?.content as? DataState)?.let { dataState ->
            val cells = dataState.items
            // Only CardCellBase items are counted, so other cells do not keep the page from
            // loading. For example, 9 cards with hasNextPage loads the next page, while 10 cards
            // or no next page does nothing.
            if (cells.count { it is CardCellBase } < DEFAULT_PAGE_SIZE &&
                dataState.hasNextPage
            ) {
                loadNextPage()
            }
        }
    }

    /**
     * Uses the same logger choice as resetSearch but sends positions without asking for a refresh.
     */
    fun logPositionReset() {
        if (params.search.mode == SearchMode.AUTOSEARCH) {
            autosearchPositionAnalyticsLogger.send()
        } else {
            searchPositionAnalyticsLogger.send()
        }
    }

    fun onSortOrderChange(sortOrderId: String) {
        // The sort change is logged with the current search mode before the ChangeSearchOrder wish
        // is sent.
        searchVacancyInternalAnalytics.logSortOrderChange(analyticsInteractor.searchMode, sortOrderId)
        aggregator.accept(VacancyResultListAggregator.Wish.ChangeSearchOrder(sortOrderId))
    }

    /** The survey campaign of the results list, by the list's analytics label. */
    private inner class UxFeedbackPluginCallback : UxFeedbackCampaign {
        /**
         * The id is read from analyticsInteractor on every access, not captured once.
         */
        override val id: String get() = analyticsInteractor.analyticsLabel
    }

    private companion object {
        /**
         * The threshold in onVacancyHide: fewer card cells than this, with a next page available,
         * triggers loadNextPage.
         */
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
