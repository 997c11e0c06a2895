package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resume.period.SearchParams
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.analytics.AutosearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchPositionAnalyticsLogger
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.facade.BooleanStateProvider
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.DataState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ResultListListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.SearchListItemConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.analytics.api.model.PositionAnalyticsLogger
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import search.contracts.SearchScreenContract
import searchresult.ResultItem
import searchresult.SearchFixesItem
import searchresult.SearchSuggestItem
import searchresult.VacancyItem
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.FavoriteVacancyActions
import vacancylist.VacancyListCallbacks
import vacancylist.VacancyListState

/**
 * The list of the vacancies found for the search of the results container that holds it (its
 * scope comes from the container's): its pages, loaded from the server when the view opens and as
 * the list is scrolled to its end, shown as the search's result cells (the query's fixes and
 * suggestion, the vacancy cards). A card opens its vacancy and its star adds it to the favorites
 * through the search's host.
 */
class VacancyResultListFragment : BaseFragment() {

    // The list's screen data names its mode for the screen's analytics.
    private val di: DiFragmentPlugin by diPlugin { arrayOf(module { bind<ScopeKeyWithMode>().toInstance(screenData) }) }

    private val screenData: ScopeKeyWithMode
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_SCREEN_DATA) as ScopeKeyWithMode

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vacancy_result_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = di.scope
        val interactor = scope.getInstance(SearchVacancyContainerInteractor::class.java)
        val initParams = scope.getInstance(SearchVacancyInitParams::class.java)
        val schedulers = scope.getInstance(SchedulersProvider::class.java)
        val converter = scope.getInstance(SearchListItemConverter::class.java)
        val host = scope.getInstance(SearchScreenContract::class.java)
        interactor.attachSearchContext(SearchContextType.LIST)
        var search = interactor.searchStateForContext(SearchContextType.LIST).search
        val list = view as SearchVacancyResultList
        val items = mutableListOf<ResultItem>()
        var nextPage = 0
        lateinit var callbacks: VacancyListCallbacks

        fun loadPage() {
            disposables.add(
                Single.zip(
                    scope.getInstance(VacancyListSource::class.java).getVacancyList(
                        FetcherParams<Any>(page = nextPage, perPage = PAGE_SIZE),
                        VacancyListState(SearchParams(search, initParams.hhtmLabel, screenData.hhtmFromLabel)),
                    ),
                    // The host tells whether the cards show their snippets.
                    scope.getInstance(BooleanStateProvider::class.java).observeBoolean().first(false),
                    ::Pair,
                )
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.mainScheduler())
                    .subscribe(
                        { (result, isSnippetEnabled) ->
                            // The query's fixes and suggestion come with the first page only.
                            items += if (nextPage == 0) result.toResultItems() else result.vacancies.map(::VacancyItem)
                            nextPage = result.page + 1
                            val cells = converter.convertItems(
                                search = search.copy(info = search.info.copy(itemCount = result.total)),
                                dataList = items,
                                listeners = callbacks,
                                hasAuthData = scope.getInstance(FavoriteStatus::class.java).getFavorite(),
                                isSnippetEnabled = isSnippetEnabled,
                                autosearchInfo = null,
                                hhtmContext = HhtmContext.VACANCY_LIST,
                                onVacancyCardShown = ::onVacancyCardShown,
                            )
                            list.setState(DataState(cells, hasNextPage = nextPage < result.pageCount))
                        },
                        { list.setState(DataState(emptyList(), hasNextPage = false)) },
                    )
            )
        }

        // A changed search goes to the results' session and is listed again from its first page;
        // the positions of the cards shown so far are dropped unsent.
        fun reload(update: (Search) -> Search) {
            search = update(search)
            interactor.updateSearch({ search }, recreate = false, reload = true, payload = null, sourceKey = null, searchContext = SearchContextType.LIST)
            positionLogger.reset()
            items.clear()
            nextPage = 0
            loadPage()
        }

        callbacks = VacancyListCallbacks(
            foundEmployersCellClickListener = { host.applyTextSearch(it.text, it.areas) },
            vacancyCardClickListener = CardClickListener(initParams),
            belarusHintBannerLicenceInfoClicked = host::openUrl,
            searchSuggestClickListener = { suggest ->
                suggest?.let { reload { old -> old.copy(state = old.state.copy(position = it.text)) } }
            },
            loadNextPageAction = ::loadPage,
            onSortOrderChange = { orderTypeId ->
                orderTypeId?.let { reload { old -> old.copy(state = old.state.copy(orderTypeId = it)) } }
            },
        )
        // The list asks for the next page when it is scrolled near its end while more pages exist.
        list.setListener(object : ResultListListener by ResultListListener.empty() {
            override fun onLoadNextPage() = callbacks.loadNextPageAction()
        })
        loadPage()
    }

    override fun onDestroyView() {
        disposables.clear()
        positionLogger.send()
        di.scope.getInstance(SearchVacancyContainerInteractor::class.java).detachSearchContext(SearchContextType.LIST)
        super.onDestroyView()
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

    private fun FoundVacancyListResult.toResultItems(): List<ResultItem> =
        listOfNotNull(searchFixes?.let(::SearchFixesItem), searchSuggest?.let(::SearchSuggestItem)) + vacancies.map(::VacancyItem)

    /** A card's taps, handed to the search's host under the list's label. */
    private inner class CardClickListener(private val initParams: SearchVacancyInitParams) : VacancyCardClickListener {

        override fun onVacancyCardClicked(data: VacancyCardClickData) {
            di.scope.getInstance(SearchScreenContract::class.java).openVacancy(OpenVacancyData(data, initParams.hhtmLabel))
        }

        override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) {
            disposables.add(
                di.scope.getInstance(FavoriteVacancyActions::class.java)
                    .changeFavoriteState(vacancyId, isFavorite, initParams.hhtmLabel, advContext, isFromRecommendedVacancy)
                    .onErrorComplete()
                    .subscribe()
            )
        }

        override fun onChatClicked(chats: List<ChatInfo>) {
            di.scope.getInstance(SearchScreenContract::class.java).openChat(ChatSelectionParams(chats), HhtmContext.VACANCY_LIST)
        }
    }

    companion object {
        private const val ARG_SCREEN_DATA = "arg_screen_data"
        private const val PAGE_SIZE = 20

        fun newInstance(data: ScopeKeyWithMode): VacancyResultListFragment =
            VacancyResultListFragment().withArgs { putSerializable(ARG_SCREEN_DATA, data) }
    }
}
