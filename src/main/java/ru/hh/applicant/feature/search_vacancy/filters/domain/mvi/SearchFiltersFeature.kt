/*
 * Holds the filters being edited, and the data the screen shows for them, as a single value in a
 * BehaviorSubject. The state starts from the opening search's filters. The four dictionary loads
 * started in init fill their lists as they arrive, and each filter change recounts the matching
 * vacancies. Every write goes through update, which applies a copy function to the current value
 * and emits the result. Disposing the feature cancels the pending loads and the pending count
 * together.
 */
package ru.hh.applicant.feature.search_vacancy.filters.domain.mvi

import app.search.filter.SearchCountSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.model.DictionaryItem
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.rx.SchedulersProvider
import searchfilters.SearchFilters
import toothpick.InjectConstructor

/**
 * The filters of the search being edited: they start from the search the screen opened with, and
 * each change counts the vacancies they find again. The experience levels, employments, schedules
 * and part-time kinds come from the server's dictionaries.
 */
@InjectConstructor
class SearchFiltersFeature(
    private val params: SearchFiltersParams,
    private val countSource: SearchCountSource,
    private val dictionaryInteractor: DictionaryInteractor,
    private val schedulers: SchedulersProvider,
) : Disposable {

    data class FeatureState(
        val filters: SearchFilters,
        val experiences: List<Experience> = emptyList(),
        val employments: List<Employment> = emptyList(),
        val schedules: List<Schedule> = emptyList(),
        val partTimes: List<DictionaryItem> = emptyList(),
        val count: Resource<Int> = Resource.Loading(),
    )

    /**
     * createDefault gives the subject a value from the start, so the !! in state holds. These
     * fields are declared before init, which already calls update and uses count.
     */
    private val stateSubject = BehaviorSubject.createDefault(FeatureState(initialFilters()))
    private val loads = CompositeDisposable()
    /**
     * Only the latest count request is kept: set disposes the previous one, so an older, slower
     * result can't overwrite a newer one. It is added to loads so that dispose cancels it too.
     */
    private val count = SerialDisposable().also(loads::add)

    val state: FeatureState
        get() = stateSubject.value!!

    /** The search the filters make of the one the screen opened with. */
    val search: Search
        get() = params.searchState.copy(state = state.filters.applyTo(params.searchState.state))

    init {
        load(dictionaryInteractor.getExperiences()) { copy(experiences = it) }
        load(dictionaryInteractor.getEmployments()) { copy(employments = it) }
        load(dictionaryInteractor.getSchedules()) { copy(schedules = it) }
        load(dictionaryInteractor.getPartTimes()) { copy(partTimes = it) }
        // The first count runs for the initial filters.
        countVacancies()
    }

    fun observeState(): Observable<FeatureState> = stateSubject.hide()

    /**
     * Each edit resets the count to Loading until the recount for the new filters arrives.
     */
    fun change(change: SearchFilters.() -> SearchFilters) {
        update { copy(filters = filters.change()) }
        countVacancies()
    }

    override fun dispose() = loads.dispose()

    override fun isDisposed(): Boolean = loads.isDisposed

    private fun initialFilters(): SearchFilters {
        val filters = SearchFilters.from(params.searchState.state)
        val regionId = params.regionId
        // The region id counts only when the opening search has no regions. For example, with
        // regionId "1" and no regions, regions becomes [Region("1", "1")]; with regions already
        // set, the filters stay as they are.
        return if (regionId != null && filters.regions.isEmpty()) filters.copy(regions = listOf(Region(regionId, regionId))) else filters
    }

    /**
     * The dictionary is fetched on io and its list is written through put on the main scheduler.
     * The error handler is empty, so a failed load leaves that list empty.
     */
    private fun <T> load(dictionary: Single<List<T>>, put: FeatureState.(List<T>) -> FeatureState) {
        loads.add(
            dictionary
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe({ items -> update { put(items) } }, { })
        )
    }

    private fun countVacancies() {
        update { copy(count = Resource.Loading()) }
        // search is read here, so the count uses the filters as they are at the time of the call.
        count.set(
            countSource.countSearchResults(search, HhtmLabelConst.searchFiltersLabel())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { found -> update { copy(count = Resource.Success(found)) } },
                    { error -> update { copy(count = Resource.Failure(error)) } },
                )
        )
    }

    private fun update(change: FeatureState.() -> FeatureState) {
        stateSubject.onNext(state.change())
    }
}
