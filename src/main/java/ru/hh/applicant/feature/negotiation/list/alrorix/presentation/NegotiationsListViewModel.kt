/*
 * Connects the list screen to NegotiationsAggregator. Each aggregator state goes through
 * uiStateConverter into a UI state holder, whose content is chosen by content(). Each aggregator
 * news item becomes a one-shot UI event in processNews. Card taps, banner taps and the screen's
 * public calls either send wishes to the aggregator or call the app's navigation in deps.
 * onFirstAttach starts three subscriptions, each disposed when the view model is cleared: the
 * app's list events, interview review creation, and a refresh of the paid services.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation

import io.reactivex.Observable
import negotiation.NegotiationTopicParams
import resource.Resource
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregator
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregatorState
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiBannersConverter
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter.NegotiationsListUiDataStateConverter
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.ListItem
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationCardCallbacks
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiClickListeners
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState.NegotiationsListUiStateHolder
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui.NegotiationListRes
import ru.hh.applicant.feature.negotiation.list.analytics.NegotiationListAnalytics
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEvent
import ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The negotiation list's view model: the list's state from [NegotiationsAggregator] as the screen's UI state,
 * with its banners, the screen's taps as the aggregator's wishes or the app's navigation, and the app's requests
 * ([NegotiationListEventsSource]: refresh, back to the first tab at its top; a call or an interview review made) to
 * the list.
 */
@InjectConstructor
class NegotiationsListViewModel(
    private val aggregator: NegotiationsAggregator,
    private val deps: NegotiationListDeps,
    private val dataStateConverter: NegotiationsListUiDataStateConverter,
    private val bannersConverter: NegotiationsListUiBannersConverter,
    private val analytics: NegotiationListAnalytics,
    private val eventsSource: NegotiationListEventsSource,
    override val schedulers: SchedulersProvider,
) : MviViewModel<NegotiationsListUiEvent, NegotiationsListUiStateHolder, NegotiationsAggregatorState, NegotiationsAggregator.News>() {

    /**
     * Built once and handed to every content state. Delete and decline look up the
     * NegotiationModel by the item's id in the loaded page, so a tap on an item no longer there,
     * or with no page loaded, does nothing. Chat, accept offer and add contacts all open the
     * item's chat.
     */
    private val cardCallbacks = NegotiationCardCallbacks(
        onCompanyNameClicked = { deps.openEmployerVacancies(it.employerId, it.employerName) },
        onVacancyNameClicked = {
            deps.openVacancy(it.vacancyId, it.vacancyUrl, HhtmContext.NEGOTIATION_LIST, it.requestDataModel)
        },
        onChatIconClicked = ::openChat,
        onAcceptOfferClicked = ::openChat,
        onAddContactsClicked = ::openChat,
        onDeleteClicked = { item -> findNegotiation(item)?.let { aggregator.accept(NegotiationsAggregator.Wish.AskDelete(it)) } },
        onDeclineClicked = { item -> findNegotiation(item)?.let { aggregator.accept(NegotiationsAggregator.Wish.AskDecline(it)) } },
        onObnoVexClicked = { item ->
            analytics.trackInterviewReviewCreationOpen(NegotiationTopicParams(item.vacancyId, item.id), item.sourceType)
            deps.openObnoVex(ObnoVexWizardParams(item.employerId, item.employerName))
        },
    )

    /**
     * The accepted offer banner's action only closes it. Its primary button sets
     * NOT_LOOKING_FOR_JOB and its secondary button sets ACTIVE_SEARCH, both through deps. The
     * study button opens the courses link only once the career links have loaded successfully and
     * carry a non-null URL.
     */
    private val bannerClickListeners = NegotiationsListUiClickListeners(
        onVacanciesStatsBannerClick = deps::openZennoToOrPay,
        onBeldeLiaBannerClick = {
            analytics.trackBeldeliaVacancyStatisticsBanner()
            deps.openBeldeLia()
        },
        onOfferAcceptedActionClick = { aggregator.accept(NegotiationsAggregator.Wish.CloseOfferBanner) },
        onOfferAcceptedPrimaryClick = {
            aggregator.accept(NegotiationsAggregator.Wish.UpdateSearchStatus(SearchStatus.NOT_LOOKING_FOR_JOB))
        },
        onOfferAcceptedSecondaryClick = {
            aggregator.accept(NegotiationsAggregator.Wish.UpdateSearchStatus(SearchStatus.ACTIVE_SEARCH))
        },
        onResponseMoreActionClick = { aggregator.accept(NegotiationsAggregator.Wish.CloseResponseMoreBanner) },
        onStudyWhileAtHomeButtonClick = {
            (aggregator.state.applicantInfo.careerInfo.professionLinks as? Resource.Success)?.data?.coursesUrl
                ?.let(deps::openBrowser)
        },
    )

    override val featureStateObservable: Observable<NegotiationsAggregatorState> = Observable.wrap(aggregator)

    override val featureNewsObservable: Observable<NegotiationsAggregator.News> = Observable.wrap(aggregator.news)

    /**
     * Tabs are always every NegotiationStatusPage in declaration order. Status is the selected
     * tab's enum name, for example "INVITATION".
     */
    override val uiStateConverter: (NegotiationsAggregatorState) -> NegotiationsListUiStateHolder = { state ->
        NegotiationsListUiStateHolder(
            status = state.pageInfo.selectedPage.name,
            tabs = NegotiationStatusPage.values().toList(),
            content = content(state),
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // App events are handled on the main scheduler. ShowScreen goes through onSelectTab, so it
        // sets the analytics screen name and, for an applicant, reloads ALL. It then asks the
        // screen to scroll to the top.
        eventsSource.asObservable()
            .observeOn(schedulers.mainScheduler())
            .subscribe { event ->
                when (event) {
                    NegotiationListEvent.RefreshList -> aggregator.accept(NegotiationsAggregator.Wish.Refresh)
                    NegotiationListEvent.ShowScreen -> {
                        onSelectTab(NegotiationStatusPage.ALL)
                        publish(NegotiationsListUiEvent.ScrollToTopEvent)
                    }
                }
            }
            .disposeOnCleared()
        // A call made in a response or an interview review begun changes the list: it loads again.
        deps.observeObnoVexCreation()
            .subscribeOn(schedulers.io())
            .filter { it }
            .observeOn(schedulers.mainScheduler())
            .subscribe { aggregator.accept(NegotiationsAggregator.Wish.Refresh) }
            .disposeOnCleared()
        // The paid services' banners show what the services list holds: it is loaded once the list opens.
        deps.refreshServices().subscribeOn(schedulers.io()).subscribe().disposeOnCleared()
    }

    /**
     * Delete and decline news open the matching alert, and a successful change shows a message
     * snackbar. Any failure, whether a change or a next page, shows an error snackbar.
     */
    override fun processNews(news: NegotiationsAggregator.News) {
        when (news) {
            NegotiationsAggregator.News.ShowDeleteAlert -> publish(NegotiationsListUiEvent.DeleteAlertEvent)
            NegotiationsAggregator.News.ShowDeclineAlert -> publish(NegotiationsListUiEvent.DeclineAlertEvent)
            NegotiationsAggregator.News.Deleted -> publish(NegotiationsListUiEvent.MessageSnackbarEvent(NegotiationListRes.Strings.deleted))
            NegotiationsAggregator.News.Declined -> publish(NegotiationsListUiEvent.MessageSnackbarEvent(NegotiationListRes.Strings.declined))
            NegotiationsAggregator.News.Error -> publish(NegotiationsListUiEvent.ErrorSnackbarEvent(NegotiationListRes.Strings.actionError))
        }
    }

    /** Coming back to the list loads it again when it was loaded. */
    fun onResume() {
        // In any other pagination state nothing is sent. The aggregator also drops a guest's
        // Refresh.
        if (aggregator.state.negotiations is PaginationState.LoadableValue) {
            aggregator.accept(NegotiationsAggregator.Wish.Refresh)
        }
    }

    /**
     * The screen name is set before the wish is sent. A guest's selection is only recorded and
     * loads after sign-in.
     */
    fun onSelectTab(page: NegotiationStatusPage) {
        analytics.setScreenName(page.name)
        aggregator.accept(NegotiationsAggregator.Wish.SelectPage(page))
    }

    /**
     * Sent as is; the aggregator forwards it to pagination even for a guest.
     */
    fun loadMore() = aggregator.accept(NegotiationsAggregator.Wish.LoadMore)

    fun onSwipeRefresh() = aggregator.accept(NegotiationsAggregator.Wish.Refresh)

    /** The empty list's search button: the list is left for the search. */
    fun openVacancySearchScreen() {
        // The tap is tracked first, and then the screen is only closed.
        analytics.trackVacancySearchList()
        deps.closeScreen()
    }

    /** A guest signs in; after a failed first page, the list loads again. */
    fun openAuth() {
        // For an applicant, SelectPage with the current tab sends Reload again and retries the
        // load. For a guest, the tap is tracked and sign-in opens; the bootstrapper's
        // ApplicantChanged then reloads the selected tab.
        if (aggregator.state.isApplicant) {
            aggregator.accept(NegotiationsAggregator.Wish.SelectPage(aggregator.state.pageInfo.selectedPage))
        } else {
            analytics.trackAuthorization()
            deps.openAuth()
        }
    }

    fun openSupport() = deps.openTechSupport()

    fun onVacanciesStatsBannerShown() = analytics.trackVacancyStatisticsBanner()

    /**
     * A negotiation without a chatId opens nothing.
     */
    private fun openChat(item: ListItem.Negotiation) {
        item.chatId?.let { deps.openChat(it, item.id, HhtmContext.NEGOTIATION_LIST) }
    }

    /**
     * Matches by id, and only within the currently loaded items.
     */
    private fun findNegotiation(item: ListItem.Negotiation) =
        (aggregator.state.negotiations as? PaginationState.LoadableValue)?.items?.firstOrNull { it.id == item.id }

    /**
     * Checks run in order. A guest always sees Anonymous, whatever the list holds. A loaded list
     * with no items is Empty, and a loaded list with items becomes content. EmptyPagination shows
     * Error, and any other state shows Loading.
     */
    private fun content(state: NegotiationsAggregatorState): NegotiationsListUiState {
        val negotiations = state.negotiations
        return when {
            !state.isApplicant -> NegotiationsListUiState.Anonymous
            negotiations is PaginationState.LoadableValue && negotiations.items.isEmpty() -> NegotiationsListUiState.Empty
            // Negotiations are mapped first. The banners converter then builds the final item list
            // from them, the whole state and the banner listeners. Next-page loading and
            // refreshing come from the pagination state.
            negotiations is PaginationState.LoadableValue -> NegotiationsListUiState.NegotiationsListContent(
                items = bannersConverter.convert(state, dataStateConverter.mapNegotiations(state), bannerClickListeners),
                actionFilters = true,
                negotiationCardCallbacks = cardCallbacks,
                isPageLoading = negotiations.isNextPageLoading,
                isRefreshing = negotiations.isRefreshing,
            )
            negotiations is PaginationState.EmptyPagination -> NegotiationsListUiState.Error
            else -> NegotiationsListUiState.Loading
        }
    }
}
