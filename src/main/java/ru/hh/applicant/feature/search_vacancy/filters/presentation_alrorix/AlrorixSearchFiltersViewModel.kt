/*
 * Connects the filters screen to SearchFiltersFeature. The feature's state stream becomes this
 * view model's state, and the converter turns it into the ui state. Each section's callback edits
 * the filters through feature.change, which also recounts the vacancies. Sections that need a
 * picker open it through suggestionDeps, and from the first attach on, the picker results are
 * subscribed as filter edits applied on the main scheduler. Apply sends analytics, publishes the
 * built search under the request key and asks navigationDeps to run it. Clearing the view model
 * disposes these subscriptions and the feature.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.search.filter.SearchActions
import app.search.filter.SearchFilterState
import io.reactivex.Observable
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.core.model.search.SearchFiltersResult
import ru.hh.applicant.core.ui.search_filters.SalarySectionCallback
import ru.hh.applicant.feature.search_vacancy.filters.analytics.SearchFiltersAnalytics
import ru.hh.applicant.feature.search_vacancy.filters.domain.mvi.SearchFiltersFeature
import ru.hh.applicant.feature.search_vacancy.filters.facade.model.SearchFiltersParams
import ru.hh.applicant.feature.search_vacancy.filters.facade.publisher.SearchFiltersResultPublisher
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.composable.SearchParamsCallbacks
import ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.converter.AlrorixSearchFiltersUiConverter
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult
import searchfilters.SearchFilters
import searchfilters.SearchFiltersUiState

/**
 * The search filters screen: each section's taps change the feature's filters or open the select
 * or suggest that picks them (their results come back through [suggestionDeps]); the button hands
 * the filtered search on and runs it.
 */
class AlrorixSearchFiltersViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: AlrorixSearchFiltersUiConverter,
    private val feature: SearchFiltersFeature,
    private val analytics: SearchFiltersAnalytics,
    private val suggestionDeps: SearchFilterState,
    private val resultPublisher: SearchFiltersResultPublisher,
    private val params: SearchFiltersParams,
    private val navigationDeps: SearchActions,
) : MviViewModel<Nothing, SearchFiltersUiState, SearchFiltersFeature.FeatureState, Nothing>() {

    /** Taps on chips: [onClick] a chip, [onAddClick] its section's link, [onRemoveClick] a chip to take off. */
    class ChipsActions(val onClick: (String) -> Unit, val onAddClick: () -> Unit, val onRemoveClick: (String) -> Unit)

    /**
     * Taps on the period, experience and part-time chips, each passing the tapped chip's id.
     */
    class ChipsCallbacks(
        val chipsSectionCallback: (String) -> Unit,
        val extraChipsSectionCallback: (String) -> Unit,
        val partTimeCallback: (String) -> Unit,
    )

    /**
     * Taps on an industry chip or on a keyword chip, passing its id or word.
     */
    class ChipActions(val onIndustryClick: (String) -> Unit, val onKeywordClick: (String) -> Unit)

    /**
     * Cell sections: one opens the picker, the other taps a chosen cell.
     */
    class CellsActions(val onAddClick: () -> Unit, val onCellClick: (String) -> Unit)

    /** [changeCurrencyState] is whether the currencies are shown to pick one. */
    class SalaryCallbacks(
        val salaryCallback: SalarySectionCallback,
        val changeCurrencyState: MutableState<Boolean>,
        val changeCurrencyCallback: (String) -> Unit,
        val currencyList: List<ChipSpec>,
    )

    /**
     * A new ui state follows each feature update.
     */
    override val featureStateObservable: Observable<SearchFiltersFeature.FeatureState> = feature.observeState()

    /**
     * This screen has no news, and the stream never emits.
     */
    override val featureNewsObservable: Observable<Nothing> = Observable.never()

    override val uiStateConverter: (SearchFiltersFeature.FeatureState) -> SearchFiltersUiState = uiConverter::convert

    /**
     * Nothing has no values, so this is never called.
     */
    override fun processNews(news: Nothing) = Unit

    /**
     * Read at call time, so callbacks built once at construction see every later edit.
     */
    private val filters: SearchFilters
        get() = feature.state.filters

    val searchParamsCallbacks = SearchParamsCallbacks(onPositionClick = { suggestionDeps.setPosition(filters.position) })

    val salaryCallbacks = SalaryCallbacks(
        salaryCallback = object : SalarySectionCallback {
            // Only digits are kept, so "12 000₽" becomes "12000".
            override fun onSalaryChange(value: String) =
                feature.change { copy(salary = salary.copy(value = value.filter(Char::isDigit))) }

            // The chip id is ignored; each tap flips onlyWithSalary.
            override fun onChipClick(id: String) = feature.change { copy(onlyWithSalary = !onlyWithSalary) }
        },
        changeCurrencyState = mutableStateOf(false),
        changeCurrencyCallback = { code -> feature.change { copy(salary = salary.copy(currencyCode = code)) } },
        currencyList = CurrencyCode.entries.map { DataChipSpec(it.code, TextRes.fromString(it.code), it) },
    )

    /**
     * Tapping a region chip removes it just as the remove tap does. Add opens the region select
     * with the regions chosen now.
     */
    val regionCallbacks = ChipsActions(
        onClick = ::removeRegion,
        onAddClick = { suggestionDeps.selectRegions(filters.regions) },
        onRemoveClick = ::removeRegion,
    )

    val districtCallbacks = ChipsActions(
        onClick = ::removeDistrict,
        onAddClick = { filters.regions.singleOrNull()?.let { suggestionDeps.selectDistricts(it.id, filters.districts) } },
        onRemoveClick = ::removeDistrict,
    )

    /**
     * Tapping a metro chip does nothing. Removing one rebuilds Metro from the items left.
     */
    val metroActions = ChipsActions(
        onClick = { },
        onAddClick = { filters.regions.singleOrNull()?.let { suggestionDeps.selectMetroStations(it.id, filters.metro.items) } },
        onRemoveClick = { id -> feature.change { copy(metro = SearchFilters.Metro(metro.items.filter { it.id != id })) } },
    )

    val chipsCallbacks = ChipsCallbacks(
        chipsSectionCallback = { days -> feature.change { copy(period = days) } },
        extraChipsSectionCallback = { id -> feature.change { copy(experience = id) } },
        partTimeCallback = { id -> feature.change { copy(partTime = partTime.toggle(id, id !in partTime)) } },
    )

    /** A card of the employments checked or unchecked, by its place among them. */
    val cardsSectionCallback: (Int, Boolean) -> Unit = { index, checked ->
        feature.state.employments.getOrNull(index)?.let { feature.change { copy(employment = employment.toggle(it.id, checked)) } }
    }

    /** A card of the schedules checked or unchecked, by its place among them. */
    val extraCardsSectionCallback: (Int, Boolean) -> Unit = { index, checked ->
        feature.state.schedules.getOrNull(index)?.let { feature.change { copy(schedule = schedule.toggle(it.id, checked)) } }
    }

    val chipActions = ChipActions(
        onIndustryClick = { id ->
            feature.change {
                // The industry is removed from every group, and groups left empty are dropped.
                // Tapping x in [x, y] leaves [y]; tapping y then drops the group.
                copy(industries = industries.map { it.copy(industries = it.industries.filter { industry -> industry.id != id }) }
                    .filter { it.industries.isNotEmpty() })
            }
        },
        onKeywordClick = { word ->
            if (word.isBlank()) suggestionDeps.setKeyword("") else feature.change { copy(discardWords = discardWords - word) }
        },
    )

    /**
     * District cells share the district chips' add action, including its one-region check.
     */
    val districtActions = CellsActions(onAddClick = districtCallbacks.onAddClick, onCellClick = ::removeDistrict)

    /**
     * Add opens the employer picker with the current name. Tapping the cell resets the employer to
     * the one a default SearchFilters has.
     */
    val employerActions = CellsActions(
        onAddClick = { suggestionDeps.setEmployerName(filters.employer.name) },
        onCellClick = { feature.change { copy(employer = SearchFilters().employer) } },
    )

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Each picker result is mapped to an edit function, so one loop can subscribe to them all.
        // A new region clears districts and metro, because those belong to a region. Discard words
        // are split on spaces, appended, and stripped of blanks and duplicates: ["a"] with "b  a"
        // becomes ["a", "b"]. An empty industry pick leaves no groups. All subscriptions are
        // disposed on clear.
        listOf(
            suggestionDeps.observePositionChange().ofType(SearchChangeAction.ChangePosition::class.java)
                .map { action -> { f: SearchFilters -> f.copy(position = action.position) } },
            Observable.merge(suggestionDeps.observeRegionSuggestion(), suggestionDeps.observeAlrorixRegionSuggestion())
                .map { regions -> { f: SearchFilters -> f.copy(regions = regions, districts = emptyList(), metro = SearchFilters.Metro()) } },
            Observable.merge(suggestionDeps.observeDistrictSuggestion(), suggestionDeps.observeAlrorixDistrictSuggestion())
                .map { districts -> { f: SearchFilters -> f.copy(districts = districts) } },
            suggestionDeps.observeMetroSuggestion().map { items -> { f: SearchFilters -> f.copy(metro = SearchFilters.Metro(items)) } },
            suggestionDeps.observeIndustrySuggestion().map { list ->
                { f: SearchFilters -> f.copy(industries = listOf(SuggestIndustryResult(list)).filter { it.industries.isNotEmpty() }) }
            },
            suggestionDeps.observeEmployerSelect().map { employer -> { f: SearchFilters -> f.copy(employer = employer) } },
            suggestionDeps.observeDiscardWordChange().map { words ->
                { f: SearchFilters -> f.copy(discardWords = (f.discardWords + words.split(' ')).filter(String::isNotBlank).distinct()) }
            },
        ).forEach { changes ->
            changes.observeOn(schedulers.mainScheduler())
                .subscribe { change -> feature.change(change) }
                .disposeOnCleared()
        }
    }

    /** The industries' cell opens the industry suggest with those chosen. */
    fun onCellClick() {
        // All groups are flattened into one list, and the first chosen industry, or null when
        // there are none, goes along as the second argument.
        val chosen = filters.industries.flatMap { it.industries }
        suggestionDeps.selectIndustry(chosen, chosen.firstOrNull())
    }

    /** The filtered search goes back under the request key and is run. */
    fun onApplyClick() {
        // The event reports the filters as they are at the moment of the tap.
        analytics.trackApply(filters)
        // The search is built once, so the published result and the navigation carry the same
        // value.
        val search = feature.search
        resultPublisher.publish(SearchFiltersResult.FilteredSearch(params.requestKey, search))
        navigationDeps.applySearch(search)
    }

    override fun onCleared() {
        super.onCleared()
        // The feature is disposed here, which cancels its dictionary loads and pending count.
        feature.dispose()
    }

    /**
     * Removing a region clears districts and metro, just as a new region pick does.
     */
    private fun removeRegion(id: String) =
        feature.change { copy(regions = regions.filter { it.id != id }, districts = emptyList(), metro = SearchFilters.Metro()) }

    /**
     * Checking adds the id without duplicates; unchecking removes it. For example, ["a"] checked
     * with "a" stays ["a"], and unchecked it becomes [].
     */
    private fun List<String>.toggle(id: String, checked: Boolean) = if (checked) (this + id).distinct() else this - id

    private fun removeDistrict(id: String) = feature.change { copy(districts = districts.filter { it.id != id }) }
}
