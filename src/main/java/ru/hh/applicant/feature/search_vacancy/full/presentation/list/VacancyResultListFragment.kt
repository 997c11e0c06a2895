package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.analytics.AutosearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.VacancyResultListDelegateProvider
import ru.hh.applicant.feature.search_vacancy.full.domain.analytics.VacancyResultListAnalyticsInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListPaginationFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.VacancyResultCardClickListener
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.DataState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.EmptyState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ErrorState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub.VacancyResultListStubAction
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchEmptyStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.VacancySearchErrorStateConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ResultListListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.SearchListItemConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.analytics.api.model.PositionAnalyticsLogger
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import search.contracts.SearchScreenContract
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.VacancyRespondActions
import vacancylist.VacancyListCallbacks

/**
 * The list of the vacancies found for the search of the results container that holds it (its
 * scope comes from the container's): its pages, loaded from the server when the view opens and as
 * the list is scrolled to its end, shown as the search's result cells (the query's fixes and
 * suggestion, the vacancy cards). A card opens its vacancy and its star adds it to the favorites
 * through the search's host.
 */
/**
 * The list of the vacancies found for the search of the results container that holds it (its
 * scope comes from the container's), as the results' aggregator builds it: its pages, loaded from
 * the server when the list opens and as it is scrolled to its end, with the blocks placed between
 * the vacancies (the query's fixes and suggestion, the employers found, the autosearch hint, ads),
 * shown as the search's result cells. A card opens its vacancy and its star adds it to the
 * favorites through the search's host; a suggested query or another sort order runs the search again.
 */
class VacancyResultListFragment : BaseFragment() {

    // The list's screen data names its mode for the screen's analytics and its delegate.
    private val di: DiFragmentPlugin by diPlugin {
        arrayOf(
            module {
                bind<ScopeKeyWithMode>().toInstance(screenData)
                bind<SearchVacancyListMode>().toInstance(screenData.listMode)
                bind<VacancyResultListDelegate>().toProvider(VacancyResultListDelegateProvider::class)
                // The cards' listener, the analytics and the list share the list's aggregator and features.
                bind<VacancyResultListAggregator>().singleton()
                bind<VacancyResultListPaginationFeature>().singleton()
                bind<VacancyResultListFeature>().singleton()
            }
        )
    }

    private val screenData: ScopeKeyWithMode
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_SCREEN_DATA) as ScopeKeyWithMode

    private val disposables = CompositeDisposable()

    private val aggregatorHolder = lazy { di.scope.getInstance(VacancyResultListAggregator::class.java) }

    private val aggregator: VacancyResultListAggregator by aggregatorHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vacancy_result_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = di.scope
        val schedulers = scope.getInstance(SchedulersProvider::class.java)
        val converter = scope.getInstance(SearchListItemConverter::class.java)
        val host = scope.getInstance(SearchScreenContract::class.java)
        val list = view as SearchVacancyResultList

        // The cards shown so far are dropped unsent when the search changes.
        val callbacks = VacancyListCallbacks(
            foundEmployersCellClickListener = { host.applyTextSearch(it.text, it.areas) },
            vacancyCardClickListener = scope.getInstance(VacancyResultCardClickListener::class.java),
            belarusHintBannerLicenceInfoClicked = host::openUrl,
            searchSuggestClickListener = { suggest ->
                suggest?.let {
                    positionLogger.reset()
                    aggregator.accept(VacancyResultListAggregator.Wish.UpdateSearchBySearchSuggest(it))
                }
            },
            loadNextPageAction = { aggregator.accept(VacancyResultListAggregator.Wish.LoadNextPage()) },
            onSortOrderChange = { orderTypeId ->
                orderTypeId?.let {
                    positionLogger.reset()
                    aggregator.accept(VacancyResultListAggregator.Wish.ChangeSearchOrder(it))
                }
            },
        )
        // The list asks for the next page when it is scrolled near its end while more pages exist; the
        // button of its empty or error state runs the search again.
        list.setListener(object : ResultListListener by ResultListListener.empty() {
            override fun onLoadNextPage() = callbacks.loadNextPageAction()

            override fun onRetry() = aggregator.accept(VacancyResultListAggregator.Wish.Reload())

            override fun onErrorAction(error: Throwable?) = aggregator.accept(VacancyResultListAggregator.Wish.Reload())
        })
        disposables.add(
            aggregator.statesStream()
                .observeOn(schedulers.mainScheduler())
                .subscribe { state ->
                    val paging = state.result.state
                    // A failed first page shows why, a search that finds nothing says so; before the first
                    // page the list is empty.
                    if (paging is PaginationState.EmptyPagination) {
                        val error = scope.getInstance(VacancySearchErrorStateConverter::class.java).convert(paging.error)
                        val description = error.vacancySearchErrorDescription
                        list.setState(
                            ErrorState(description?.title.orEmpty(), description?.message.orEmpty(), description?.actionButtonTitle.orEmpty(), VacancyResultListStubAction.RETRY, paging.error)
                        )
                        return@subscribe
                    }
                    if (paging is PaginationState.LoadableValue && paging.totalCount == 0) {
                        val empty = scope.getInstance(VacancySearchEmptyStateConverter::class.java).convert(state.searchSessionState.search.state)
                        list.setState(EmptyState(empty.title, empty.message, empty.actionButtonTitle))
                        return@subscribe
                    }
                    val pages = paging as? PaginationState.LoadableValue
                    val cells = converter.convertItems(
                        search = state.searchSessionState.search,
                        dataList = pages?.items.orEmpty(),
                        listeners = callbacks,
                        hasAuthData = scope.getInstance(FavoriteStatus::class.java).getFavorite(),
                        isSnippetEnabled = state.isSnippetEnabled,
                        autosearchInfo = state.autoSearchParams,
                        hhtmContext = HhtmContext.VACANCY_LIST,
                        onVacancyCardShown = ::onVacancyCardShown,
                    )
                    list.setState(DataState(cells, hasNextPage = pages?.hasNextPage == true))
                }
        )
        disposables.add(
            aggregator.newsStream()
                .observeOn(schedulers.mainScheduler())
                .subscribe { news ->
                    when (news) {
                        is VacancyResultListAggregator.News.OpenAuthScreen -> host.startResultAction(news.requestCode, news.requestAction)
                        is VacancyResultListAggregator.News.NeedShowCysaNex -> host.openContacts(news.args)
                        is VacancyResultListAggregator.News.ShowVacancy -> scope.getInstance(VacancyRespondActions::class.java).openVacancyAuthFlow(
                            news.vacancy,
                            scope.getInstance(VacancyResultListAnalyticsInteractor::class.java).hhtmLabel,
                            "search_vacancy_hide",
                            "search_employer_hide",
                        )
                        else -> Unit
                    }
                }
        )
        aggregator.accept(VacancyResultListAggregator.Wish.Attach())
    }

    override fun onDestroyView() {
        disposables.clear()
        positionLogger.send()
        aggregator.accept(VacancyResultListAggregator.Wish.Detach())
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (aggregatorHolder.isInitialized()) aggregator.dispose()
        super.onDestroy()
    }

    /** A card shown with its request id counts at its position in the positions sent when the list goes. */
    private fun onVacancyCardShown(vacancyId: String, requestId: String, hhtmLabel: String) {
        if (requestId.isNotEmpty()) positionLogger.logVacancyShown(vacancyId, requestId, hhtmLabel)
    }

    /** The logger of the cards' positions, one for the fragment: an autosearch's or a search's. */
    private val positionLogger: PositionAnalyticsLogger by lazy {
        val scope = di.scope
        if (scope.getInstance(SearchVacancyInitParams::class.java).search.mode == SearchMode.AUTOSEARCH) {
            scope.getInstance(AutosearchPositionAnalyticsLogger::class.java)
        } else {
            scope.getInstance(SearchPositionAnalyticsLogger::class.java)
        }
    }

    companion object {
        private const val ARG_SCREEN_DATA = "arg_screen_data"

        fun newInstance(data: ScopeKeyWithMode): VacancyResultListFragment =
            VacancyResultListFragment().withArgs { putSerializable(ARG_SCREEN_DATA, data) }
    }
}
