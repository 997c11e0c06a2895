/*
 * Connects the vacancy search result screen to the VacancyResultListAggregator feature. The
 * aggregator's state stream is turned into VacancySearchScreenUiState by the converter, and its
 * news stream is turned into one-off effects or router calls in processNews. User actions from the
 * screen become aggregator wishes, router navigation or analytics events. Attach and detach
 * forward lifecycle wishes to the aggregator and flush the position loggers. The UX-feedback
 * plugin and the sort-order subscription both read the current UI state or shared publishers, and
 * the view model disposes them when it is cleared.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.runtime.Stable
import vacancylist.VacancyListCallbacks
import search.contracts.ResumeProfessionRepository
import search.contracts.SearchScreenContract
import favorite.FavoriteErrorStrings
import hhtm.HhtmUrlConverter
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHorizontalPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyHintAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyInternalAnalytics
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyScreenAnalytics
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchUiStateConverterV2
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.HintBannerClickPublisher
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.CompetitorVacanciesListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaign
import ru.hh.shared.core.analytics.ux_feedback.UxFeedbackCampaignStarter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import app.search.ext.hasAnyFilter
import resources.ErrorStrings
import vacancy.search.list2.VacancySearchListItem
import vacancy.search.list.SearchListState
import vacancy.search.list.VacancySearchEffect
import vacancy.search.list.VacancySearchScreenUiState
import session.SearchSessionState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter
import toothpick.InjectConstructor
import feedback.campaign.UxFeedbackCampaignPlugin
import vacancy.contracts.VacancyRespondActions

/**
 * Besides being the MVI view model, the class acts as the CompetitorVacanciesListener passed into
 * the list callbacks, so clicks in the competitor vacancies block call back into it.
 */
@Stable
@InjectConstructor
internal class VacancySearchViewModelV2(
    private val init: ScopeKeyWithInit,
    private val aggregator: VacancyResultListAggregator,
    private val vacancySearchUiStateConverterV2: VacancySearchUiStateConverterV2,
    private val vacancyCardClickListener: VacancyResultCardClickListener,
    private val searchVacancyInternalAnalytics: SearchVacancyInternalAnalytics,
    private val analyticsInteractor: VacancyResultListAnalyticsInteractor,
    private val routerSource: SearchScreenContract,
    private val searchVacancyScreenAnalytics: SearchVacancyScreenAnalytics,
    private val searchPositionAnalyticsLogger: SearchPositionAnalyticsLogger,
    private val searchHorizontalPositionAnalyticsLogger: SearchHorizontalPositionAnalyticsLogger,
    private val autosearchHintAnalytics: SearchVacancyHintAnalytics,
    private val hiddenSource: VacancyRespondActions,
    private val smallVacancyConverter: SmallVacancyConverter,
    private val hhtmLabelResolver: SearchHhtmLabelResolver,
    private val sortOrderTypeIdPublisher: SortOrderTypeIdPublisher,
    private val interactor: SearchVacancyContainerInteractor,
    private val stubConverter: VacancySearchErrorStateConverter,
    private val resourceSource: ResourceSource,
    private val careerSource: ResumeProfessionRepository,
    private val hintBannerClickPublisher: HintBannerClickPublisher,
    private val uxFeedbackCampaignStarter: UxFeedbackCampaignStarter,
    private val competitorVacanciesFeature: CompetitorVacanciesFeature,
    override val schedulers: SchedulersProvider,
) : MviViewModel<VacancySearchEffect, VacancySearchScreenUiState,
        VacancyResultListAggregator.State, VacancyResultListAggregator.News>(), CompetitorVacanciesListener {

    // The plugin is registered once on creation and then served by the delegate
    private val uxFeedbackPlugin: UxFeedbackCampaignPlugin = UxFeedbackCampaignPlugin(
        UxFeedbackIdProvider(this@VacancySearchViewModelV2),
        uxFeedbackCampaignStarter,
        { hasVacancies() }
    ).also { plugin ->
        // The object registered with addPlugin is the one that tryShowFeedback is later called on.
        addPlugin(plugin)
    }

    // Read on each access, so every access asks the aggregator for its stream.
    override val featureNewsObservable get() = aggregator.newsStream()

    override val featureStateObservable get() = aggregator.statesStream()

    // Builds a new VacancyListCallbacks on every state conversion, with no-op lambdas in all slots
    // except the card click listener and this class as the competitor listener. onVacancyCardShown
    // is passed as a function reference so that card impressions reach the position logger.
    override val uiStateConverter: (VacancyResultListAggregator.State) -> VacancySearchScreenUiState = { state ->
        vacancySearchUiStateConverterV2.convert(
            state,
            VacancyListCallbacks(
                {},
                vacancyCardClickListener,
                {},
                {},
                {},
                {},
                this
            ),
            ::onVacancyCardShown
        )
    }

    // Maps aggregator news to effects or navigation. News types not listed in the branches are
    // ignored by the else branch.
    override fun processNews(news: VacancyResultListAggregator.News) {
        // For a reload error, the snackbar text comes from the error converter's description; when
        // that description or its message is null, the generic service error string is used.
        when (news) {
            is VacancyResultListAggregator.News.ReloadVacancyResultListError -> publish(
                VacancySearchEffect.ShowSnackBar(
                    message = stubConverter.convert(news.error).vacancySearchErrorDescription?.message
                        ?: resourceSource.getString(ErrorStrings.serviceError)
                )
            )
            is VacancyResultListAggregator.News.ShowEmptyResult -> publish(VacancySearchEffect.ResetScroll)
            is VacancyResultListAggregator.News.AddToFavoriteError -> publishError(news.isFavorite, news.error)
            is VacancyResultListAggregator.News.OpenAuthScreen -> routerSource.startResultAction(news.requestCode, news.requestAction)
            is VacancyResultListAggregator.News.ShowVacancy -> hideVacancy(news.vacancy)
            is VacancyResultListAggregator.News.NeedShowCysaNex -> routerSource.openContacts(news.args)
            else -> Unit
        }
    }

    // The UX-feedback observer is set up before the Attach wish, so a state emitted in response to
    // the attach can already reach it.
    override fun onAttach() {
        super.onAttach()
        observeUxFeedbackCampaignStart()
        aggregator.accept(VacancyResultListAggregator.Wish.Attach())
        searchVacancyScreenAnalytics.logScreenShown()
    }

    // The aggregator is disposed before super.onCleared, which also disposes the subscriptions
    // registered with disposeOnCleared.
    override fun onCleared() {
        aggregator.dispose()
        super.onCleared()
    }

    // Position analytics are sent on every detach, not only when the screen is cleared.
    override fun onDetach() {
        super.onDetach()
        aggregator.accept(VacancyResultListAggregator.Wish.Detach())
        searchVacancyScreenAnalytics.logScreenHidden()
        searchPositionAnalyticsLogger.send()
        // The horizontal logger is sent only when the competitor feature has data with at least
        // one vacancy. A null state, null data or an empty list skips it.
        if (competitorVacanciesFeature.state.data?.vacancies.isNullOrEmpty().not()) {
            searchHorizontalPositionAnalyticsLogger.send()
        }
    }

    fun closeScreen() {
        routerSource.onBackPressed()
    }

    // The URL gets the VACANCY_LIST HHTM context appended before it is stored with the resume
    // profession link.
    fun openRelevantResume(resumeId: String, professionNameByPosition: String, url: String) {
        val urlForAnalytics = HhtmUrlConverter.addHhtmContext(url, HhtmContext.VACANCY_LIST)
        careerSource.saveProfessionLink(resumeId, professionNameByPosition, urlForAnalytics)
    }

    fun updateResumeProfession(resumeId: String, professionNameByPosition: String) {
        careerSource.removeProfession(resumeId, professionNameByPosition)
    }

    // Without any search filter, the subscribe click behaves exactly like a hint banner click.
    // With filters, it behaves like openSearchEditor.
    fun onSubscribeClick() {
        if (!interactor.searchStateOfCurrent().search.state.hasAnyFilter) {
            // The second argument is true only when the search opened by this screen was in
            // COMPANY mode.
            autosearchHintAnalytics.logHintBannerClick(analyticsInteractor.searchMode, init.initParams.search.mode == SearchMode.COMPANY)
            hintBannerClickPublisher.publish(Unit)
        } else {
            // Reads the current search session again and uses it both for navigation and for its
            // HHTM label.
            val searchState = interactor.searchStateOfCurrent()
            routerSource.openSearch(init.scopeKey.key, searchState.search, searchState.resolveHhtmLabel())
            searchVacancyInternalAnalytics.logOpenSearchEditor(interactor.currentSearchContext(), searchState.search.mode)
        }
    }

    // Opens the search editor for this scope's key, passing the current search and a label
    // resolved in NORMAL list mode.
    fun openSearchEditor() {
        val searchState = interactor.searchStateOfCurrent()
        routerSource.openSearch(init.scopeKey.key, searchState.search, searchState.resolveHhtmLabel())
        searchVacancyInternalAnalytics.logOpenSearchEditor(interactor.currentSearchContext(), searchState.search.mode)
    }

    fun applySearchSuggest(searchSuggest: SearchSuggest) {
        aggregator.accept(VacancyResultListAggregator.Wish.UpdateSearchBySearchSuggest(searchSuggest))
    }

    // Logs the click first, then starts a text search with the position and region ids carried by
    // the event.
    fun onFoundEmployersButtonClick(foundEmployersEvent: FoundEmployersEvent) {
        searchVacancyInternalAnalytics.logFoundEmployersClick(analyticsInteractor.searchMode)

        routerSource.applyTextSearch(
            foundEmployersEvent.position,
            foundEmployersEvent.regionIds,
        )
    }

    /**
     * Клик по баннеру о котором нужно рассказать
     */
    fun onHintBannerClick() {
        // The corporate flag depends on the initial parameters of this screen, not on the search
        // as it is currently edited.
        val isCorporateSearch = init.initParams.search.mode == SearchMode.COMPANY
        autosearchHintAnalytics.logHintBannerClick(analyticsInteractor.searchMode, isCorporateSearch)
        hintBannerClickPublisher.publish(Unit)
    }

    /**
     * Отображение баннера о котором нужно рассказать
     */
    fun onHintBannerShown() {
        val isCorporateSearch = init.initParams.search.mode == SearchMode.COMPANY
        autosearchHintAnalytics.logHintBannerShown(analyticsInteractor.searchMode, isCorporateSearch)
    }

    // Asks the aggregator for the next page; onVacancyHidden also calls it to top up a page after
    // a vacancy is hidden.
    fun refreshResults() {
        aggregator.accept(VacancyResultListAggregator.Wish.LoadNextPage())
    }

    // Starts the hide flow for the card, then may load more results so that the page stays filled.
    fun onVacancyHidden(vacancyCardUiModel: VacancyCardUiModel) {
        // Converts the card's common data back into a SmallVacancy, which is the form the respond
        // actions accept.
        val autoHiddenVacancy = smallVacancyConverter.convert(vacancyCardUiModel.vacancyCardClickModel.vacancyCardCommonData)
        hiddenSource.openVacancyAuth(
            smallVacancy = autoHiddenVacancy,
            hhtmLabel = analyticsInteractor.hhtmLabel,
            vacancyAuthRequestFormName = "search_vacancy_hide"
        )

        // Uses the last UI state already emitted, so the count does not yet reflect the card that
        // was just hidden.
        val vacancyResultListState = currentUiState?.resultState
        if (vacancyResultListState is SearchListState.DataState) {
            // Only Vacancy items are counted; other list entries such as banners are excluded.
            val vacanciesCount = vacancyResultListState.vacanciesItems.count { it is VacancySearchListItem.Vacancy }
            // For example, with 9 vacancy items and no last loading error, 9 < 10, so the next
            // page is requested. With 10 items, or with a stored error, nothing is loaded.
            if (vacanciesCount < DESIRED_VACANCIES_COUNT_ON_PAGE
                && vacancyResultListState.lastLoadingError == null
            ) {
                refreshResults()
            }
        }
    }

    /**
     * Клик по фильтрам - перейти на экран поиска
     */
    fun onSearchFilterClick() {
        searchVacancyInternalAnalytics.logFilterClick(analyticsInteractor.searchMode)
        // Opens the search screen with the search of the LIST context session held by the
        // aggregator.
        routerSource.showSearch(aggregator.searchSessionState(SearchContextType.LIST).search)
    }

    /**
     * Клик повторной загрузки по ошибке
     */
    fun retryLoading() {
        // Clears the vertical positions logged so far before asking the aggregator to reload.
        searchPositionAnalyticsLogger.reset()
        aggregator.accept(VacancyResultListAggregator.Wish.Reload())
    }

    // Analytics are always logged. Navigation happens only when the competitor feature has data
    // and that data carries a search.
    override fun onCompetitorVacanciesClick(type: CompetitorVacanciesType, itemsCount: Int) {
        searchVacancyScreenAnalytics.logCompetitorVacanciesShowAllClick(type, itemsCount)
        val currentState = competitorVacanciesFeature.state.data
        if (currentState != null) {
            currentState.search?.let(routerSource::showSearch)
        }
    }

    // Runs once per view model rather than once per attach, so only one sort-order subscription
    // exists for the lifetime.
    override fun onFirstAttach() {
        super.onFirstAttach()
        observeSortOrderChange()
    }

    override fun onCompetitorVacanciesShown(type: CompetitorVacanciesType, itemsCount: Int) {
        searchVacancyScreenAnalytics.logCompetitorVacanciesShown(type, itemsCount)
    }

    // Each sort order id is logged and then sent to the aggregator as a ChangeSearchOrder wish.
    private fun observeSortOrderChange() {
        val disposable = sortOrderTypeIdPublisher.asObservable().subscribe { orderId ->
            searchVacancyInternalAnalytics.logSortOrderChange(analyticsInteractor.searchMode, orderId)
            aggregator.accept(VacancyResultListAggregator.Wish.ChangeSearchOrder(orderId))
        }
        disposeOnCleared(disposable)
    }

    // Waits for the first UI state that has vacancy items, calls tryShowFeedback once, and then
    // completes. Every onAttach creates a new such subscription.
    private fun observeUxFeedbackCampaignStart() {
        val disposable = uiStateObservable
            .filter { hasVacancies() }
            .firstElement()
            .subscribe { uxFeedbackPlugin.tryShowFeedback() }
        disposeOnCleared(disposable)
    }

    // True only when the current UI state's result is a DataState with a non-empty item list. A
    // null state, any other state type or an empty list gives false. Any item type counts here,
    // not only Vacancy items.
    private fun hasVacancies() = currentUiState?.resultState
        ?.let { it as? SearchListState.DataState }
        ?.vacanciesItems?.isNotEmpty() == true

    // Unlike onVacancyHidden, this path also passes an employer form name to the auth flow. It is
    // used for ShowVacancy news.
    private fun hideVacancy(smallVacancy: SmallVacancy) {
        hiddenSource.openVacancyAuthFlow(
            smallVacancy = smallVacancy,
            hhtmLabel = analyticsInteractor.hhtmLabel,
            vacancyAuthRequestFormName = "search_vacancy_hide",
            employerAuthRequestFormName = "search_employer_hide"
        )
    }

    // API client errors show their own message, or an empty string when it is null. Any other
    // error shows a favorite or not-favorite message chosen by isFavorite.
    private fun publishError(isFavorite: Boolean, error: Throwable) {
        val messageRes = when (error) {
            is ApiClientException -> error.message.orEmpty()
            else -> resourceSource.getString(
                if (isFavorite) FavoriteErrorStrings.favoriteVacancyError else FavoriteErrorStrings.notFavoriteVacancyError
            )
        }
        publish(VacancySearchEffect.ShowSnackBar(messageRes))
    }

    // Resolves the label for the session's search in NORMAL list mode, whatever the mode shown on
    // screen.
    private fun SearchSessionState.resolveHhtmLabel(): HhtmLabel =
        hhtmLabelResolver.resolve(
            searchContents = search,
            listMode = SearchVacancyListMode.NORMAL,
        )

    // Impressions without a request id are dropped. The ones kept are collected by the vertical
    // position logger, which sends them on detach.
    private fun onVacancyCardShown(
        shownVacancyId: String,
        vacancyRequestId: String?,
        analyticsLabel: String?
    ) {
        vacancyRequestId ?: return
        searchPositionAnalyticsLogger.logVacancyShown(
            vacancyId = shownVacancyId,
            requestId = vacancyRequestId,
            hhtmLabel = analyticsLabel
        )
    }

    // Although this is the click callback, it records the vacancy as shown in the horizontal
    // position logger, which is sent on detach only if competitor vacancies exist. A null request
    // id skips the call.
    override fun onVacancyClick(vacancyId: String, vacancyRequestId: String?, sourceLabel: String?) {
        vacancyRequestId ?: return
        searchHorizontalPositionAnalyticsLogger.logVacancyShown(
            vacancyId = vacancyId,
            requestId = vacancyRequestId,
            hhtmLabel = sourceLabel
        )
    }

    // The id is read once, when the plugin is built during construction, from the analytics label
    // at that moment.
    private class UxFeedbackIdProvider(vm: VacancySearchViewModelV2) : UxFeedbackCampaign {
        override val id: String = vm.analyticsInteractor.analyticsLabel
    }

    // The threshold for the number of Vacancy items, below which hiding a card triggers loading
    // the next page.
    companion object {
        private const val DESIRED_VACANCIES_COUNT_ON_PAGE = 10
    }
}
