package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resume.period.SearchParams
import io.reactivex.disposables.CompositeDisposable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.DataState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ResultListListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.SearchListItemConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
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

    private val di: DiFragmentPlugin by diPlugin { emptyArray() }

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
        interactor.attachSearchContext(SearchContextType.LIST)
        val search = interactor.searchStateForContext(SearchContextType.LIST).search
        val callbacks = VacancyListCallbacks(
            foundEmployersCellClickListener = {},
            vacancyCardClickListener = CardClickListener(initParams),
            belarusHintBannerLicenceInfoClicked = {},
            searchSuggestClickListener = {},
            loadNextPageAction = {},
            onSortOrderChange = {},
        )
        val list = view as SearchVacancyResultList
        val items = mutableListOf<ResultItem>()
        var nextPage = 0
        fun loadPage() {
            disposables.add(
                scope.getInstance(VacancyListSource::class.java)
                    .getVacancyList(
                        FetcherParams<Any>(page = nextPage, perPage = PAGE_SIZE),
                        VacancyListState(SearchParams(search, initParams.hhtmLabel, screenData.hhtmFromLabel)),
                    )
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.mainScheduler())
                    .subscribe(
                        { result ->
                            // The query's fixes and suggestion come with the first page only.
                            items += if (nextPage == 0) result.toResultItems() else result.vacancies.map(::VacancyItem)
                            nextPage = result.page + 1
                            val cells = converter.convertItems(
                                search = search.copy(info = search.info.copy(itemCount = result.total)),
                                dataList = items,
                                listeners = callbacks,
                                hasAuthData = false,
                                isSnippetEnabled = false,
                                autosearchInfo = null,
                                hhtmContext = HhtmContext.VACANCY_LIST,
                                onVacancyCardShown = { _, _, _ -> },
                            )
                            list.setState(DataState(cells, hasNextPage = nextPage < result.pageCount))
                        },
                        { list.setState(DataState(emptyList(), hasNextPage = false)) },
                    )
            )
        }
        // The list asks for the next page when it is scrolled near its end while more pages exist.
        list.setListener(object : ResultListListener by ResultListListener.empty() {
            override fun onLoadNextPage() = loadPage()
        })
        loadPage()
    }

    override fun onDestroyView() {
        disposables.clear()
        di.scope.getInstance(SearchVacancyContainerInteractor::class.java).detachSearchContext(SearchContextType.LIST)
        super.onDestroyView()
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
