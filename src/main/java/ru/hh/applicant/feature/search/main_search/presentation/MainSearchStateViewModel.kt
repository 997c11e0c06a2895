/*
 * Drives the main search screen from the MVI feature. The feature's state stream becomes a single
 * search cell, and its news becomes navigation, analytics or a view event. On first attach it
 * subscribes to outside search changes and applies them to the local search. Each attach starts
 * the init processor, each detach saves the current search as a draft, and clearing disposes the
 * feature. Cell clicks come back through listenerModel to processMainSearchItemEvent, which either
 * sends a wish to the feature or opens position search.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import app.search.navigation.SearchAction
import cells.CellModel
import io.reactivex.Observable
import mvi.MainSearchNews
import mvi.MainSearchState
import mvi.MainSearchWish
import app.resume.period.SearchParams
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository
import ru.hh.applicant.feature.search.main_search.analytics.SearchMainAnalytics
import mainsearch.MainSearchDeps
import ru.hh.applicant.feature.search.main_search.domain.MainSearchInitProcessor
import ru.hh.applicant.feature.search.main_search.domain.interactor.MainSearchEventInteractor
import ru.hh.applicant.feature.search.main_search.domain.mvi.MainSearchStateFeature
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class MainSearchStateViewModel(
    override val schedulers: SchedulersProvider,
    private val deps: MainSearchDeps,
    private val feature: MainSearchStateFeature,
    private val localSearchInteractor: LocalSearchInteractor,
    private val draftSearchRepository: DraftSearchRepository,
    private val mainSearchInitProcessor: MainSearchInitProcessor,
    private val mainSearchCellConverter: MainSearchCellConverter,
    private val mainSearchEventInteractor: MainSearchEventInteractor,
    private val searchMainAnalytics: SearchMainAnalytics
) : MviViewModel<SearchAction, LoadingUiState<CellModel>, MainSearchState, MainSearchNews>() {

    override val featureStateObservable: Observable<MainSearchState> = feature.wrap()

    override val featureNewsObservable: Observable<MainSearchNews> = feature.newsObservable()

    /**
     * The state argument is ignored, so every state emission yields an equal cell model.
     * listenerModel is read when the lambda runs, not when it is created.
     */
    override val uiStateConverter: (state: MainSearchState) -> LoadingUiState<CellModel> = {
        mainSearchCellConverter.convert(listenerModel)
    }

    /**
     * This is a bound reference, so cell clicks reach processMainSearchItemEvent on this instance.
     */
    private val listenerModel = ItemClickHandler(::processMainSearchItemEvent)

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Applies search changes coming from outside the feature to the local search
        val disposable = deps.observePositionChange()
            .observeOn(schedulers.mainThread())
            .subscribe {
                // Both position changes also notify the event interactor. A region change only
                // updates the local search. A whole new search is stored and then opened as a
                // vacancy search labelled with the main context.
                when (it) {
                    is SearchChangeAction.ChangePosition -> {
                        localSearchInteractor.changePosition(it.position)
                        mainSearchEventInteractor.notifyChanged()
                    }
                    is SearchChangeAction.ChangePositionAndSearchField -> {
                        localSearchInteractor.changePositionAndSearchField(it.position, it.searchField)
                        mainSearchEventInteractor.notifyChanged()
                    }
                    is SearchChangeAction.ChangeRegionId -> localSearchInteractor.changeRegionId(it.regionId)
                    is SearchChangeAction.ChangeSearch -> {
                        localSearchInteractor.changeSearch(it.search)
                        deps.openVacancySearch(SearchParams(it.search, HhtmLabel.create(HhtmContext.MAIN)))
                    }
                }
            }
        disposeOnCleared(disposable)
    }

    override fun onAttach() {
        super.onAttach()
        // Runs on every attach, unlike the subscription above, which is made only on the first
        // attach.
        mainSearchInitProcessor.start()
    }

    override fun onDetach() {
        super.onDetach()
        // Stores whatever search is current when the view leaves, including changes applied by the
        // subscription above.
        draftSearchRepository.saveDraft(localSearchInteractor.getCurrentSearch())
    }

    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }

    override fun processNews(news: MainSearchNews) {
        when (news) {
            is MainSearchNews.OpenSearch -> {
                publishEvent(SearchAction.StartSearch(news.searchParams))
            }
            is MainSearchNews.SearchClick -> {
                searchMainAnalytics.trackSearchClick()
                // Passes the first region id of the first stored search. It passes null when there
                // are no searches, when the first has no state, or when its region list is empty.
                deps.openSearchFilters(localSearchInteractor.getSearches().firstOrNull()?.state?.regionIds?.firstOrNull())
            }
        }
    }

    /**
     * Receives events from the cell. The filter button sends Header, which starts the feature. The
     * search field sends Footer, which opens position search with the same region lookup as
     * processNews.
     */
    private fun processMainSearchItemEvent(event: MainSearchItemEvent) {
        when (event) {
            is MainSearchItemEvent.Header -> feature.accept(MainSearchWish.Start)
            is MainSearchItemEvent.Footer -> deps.openPositionSearch(localSearchInteractor.getSearches().firstOrNull()?.state?.regionIds?.firstOrNull())
        }
    }

    /**
     * Opens vacancy search with the given params as they are, without updating the local search
     * first.
     */
    fun changeSearchParams(params: SearchParams) {
        deps.openVacancySearch(params)
    }
}
