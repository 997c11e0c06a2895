/*
 * Connects the filters screen to two MVICore features. The filters feature's state goes through
 * toUiState both as a stream and on demand, and each callback turns a tap or input into one wish
 * on that feature. Adding districts or industries only opens the choice through deps with the
 * current selection. Applying reads the state once, builds an AutoResponseFiltersModel for the
 * auto response feature and goes back. Only the filters feature is disposed with the view model.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import autoresponse.AutoResponseDeps
import io.reactivex.Observable
import resources.AutoResponseStrings
import ru.hh.android.R
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSectionSpec
import ru.hh.applicant.core.ui.search_filters.SalarySectionSpec
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.InjectConstructor

/**
 * The auto response filters' view model: the chosen filters ([AutoResponseFilterFeature]) as the screen's UI
 * state, the screen's changes as the feature's wishes; the districts and industries are chosen on the app's
 * suggest screens; applying hands the filters to the auto response ([AutoResponseFeature]) and leaves.
 */
@InjectConstructor
internal class AutoResponseFiltersViewModel(
    private val feature: AutoResponseFilterFeature,
    private val autoResponseFeature: AutoResponseFeature,
    private val deps: AutoResponseDeps,
    private val params: FiltersParams,
) : BaseViewModel<Unit>() {

    /**
     * Observable.wrap works because an MVICore feature is an ObservableSource of its state.
     * distinctUntilChanged drops a UI state equal to the one before it.
     */
    val stateObservable: Observable<AutoResponseFiltersUiState> = Observable.wrap(feature).map(::toUiState).distinctUntilChanged()

    /**
     * Mapped from the feature's state on each read, not cached.
     */
    val currentState: AutoResponseFiltersUiState get() = toUiState(feature.state)

    /**
     * Each callback passes the raw value into its wish. The typed salary stays a string here and
     * is parsed only when the filters are applied.
     */
    val jobParameters = JobParametersCallbacks(
        onSalaryChanged = { feature.accept(AutoResponseFilterFeature.Wish.SetSalaryWish(it)) },
        onCurrencySelected = { feature.accept(AutoResponseFilterFeature.Wish.SetCurrencyWish(it)) },
        onExperienceSelected = { feature.accept(AutoResponseFilterFeature.Wish.SetExperienceWish(it)) },
    )

    /**
     * An empty areaId falls back to params.defaultAreaId: areaId "" with defaultAreaId "1" opens
     * area "1". When both are empty, "" is passed on.
     */
    val regions = RemovableSectionCallbacks(
        onAdd = {
            val district = feature.state.filters.district
            deps.selectDistricts(district.areaId.ifEmpty { params.defaultAreaId }, district.districts)
        },
        onRemove = { feature.accept(AutoResponseFilterFeature.Wish.RemoveDistrictWish(it)) },
    )

    /**
     * The choice opens with the whole current industry list and null as its second argument.
     * Removal uses the industry id, which toUiState also uses as each cell's id.
     */
    val filters = RemovableSectionCallbacks(
        onAdd = { deps.selectIndustries(feature.state.filters.industries, null) },
        onRemove = { feature.accept(AutoResponseFilterFeature.Wish.RemoveIndustryWish(it)) },
    )

    /** Turns the "only with salary" filter on or off. */
    val additionalParameters: () -> Unit = { feature.accept(AutoResponseFilterFeature.Wish.SetWithSalaryWish) }

    /**
     * How much a reset clears is decided by the actor and reducer. The reset button is enabled
     * from State.hasActiveFilters.
     */
    fun onResetClicked() = feature.accept(AutoResponseFilterFeature.Wish.ResetWish)

    /** The chosen filters go to the auto response, and the screen is left. */
    fun onApplyClicked() {
        // The state is read once, so every field below comes from the same snapshot.
        val filters = feature.state.filters
        // Professional roles are not edited here; they are copied from the auto response feature's
        // current filters, or left empty when it has none. The salary text is parsed with
        // toIntOrNull: "120000" gives Salary(120000, currency), while "", "12 000" or a value past
        // Int.MAX_VALUE gives no salary.
        autoResponseFeature.accept(
            AutoResponseFeature.Action.SetFilters(
                AutoResponseFiltersModel(
                    districtIds = filters.district.districts.map { it.id },
                    experience = filters.experienceId,
                    industryIds = filters.industries.map { it.id },
                    onlyWithSalary = filters.onlyWithSalary,
                    professionalRoleIds = autoResponseFeature.state.currentFilters?.professionalRoleIds.orEmpty(),
                    salary = filters.salary.salary.toIntOrNull()?.let { Salary(it, filters.salary.currency) },
                )
            )
        )
        // Leaves at once, without waiting for the outcome of SetFilters.
        deps.goBack()
    }

    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }

    private fun toUiState(state: AutoResponseFilterFeature.State): AutoResponseFiltersUiState {
        val filters = state.filters
        val options = state.currencyExperience
        // The salary section starts from createDefaultState(), and copy replaces only the value,
        // currency symbol, currency chips and income cell.
        val defaults = AutoResponseFiltersDefaults.createDefaultState()
        // An empty currency code gives an empty symbol without calling deps.getCurrencySymbol. The
        // district section is null when no districts are chosen, while the industries section is
        // built even for an empty list. Work experience is null while no experiences are offered.
        return AutoResponseFiltersUiState(
            salary = defaults.copy(
                value = filters.salary.salary,
                currencyAbbreviation = filters.salary.currency.takeIf { it.isNotEmpty() }?.let(deps::getCurrencySymbol).orEmpty(),
                chipSpecs = options.currencies.map { DataChipSpec(it.code, TextRes.fromString(it.name), it.code) },
                incomeCellSpec = CellSpec(
                    content = CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(TextRes.fromRes(AutoResponseStrings.onlyWithSalaryTitle)),
                    ),
                    // A check mark while only vacancies with a salary are chosen.
                    right = CellSpec.Right.Icon(IconSpec(AlrorixTheme.icons.positive)).takeIf { filters.onlyWithSalary },
                ),
            ),
            district = if (filters.hasAnyDistricts) {
                RemovableChipsSectionSpec(
                    title = FormLabelSpec(TextRes.fromRes(R.string.auto_response_filters_districts)),
                    chipSpecs = filters.district.districts.map { DataChipSpec(it.id, TextRes.fromString(it.name), it.id) },
                    addButton = LinkSpec(TextRes.fromRes(R.string.auto_response_filters_add)),
                )
            } else {
                null
            },
            industry = RemovableCellsSpec(
                title = FormLabelSpec(TextRes.fromRes(R.string.auto_response_filters_industries)),
                cellSpecWithIdItems = filters.industries.map { industry ->
                    RemovableCellsSpec.CellSpecWithId(
                        industry.id,
                        CellSpec(content = CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(TextRes.fromString(industry.name)))),
                    )
                },
                addButton = LinkSpec(TextRes.fromRes(R.string.auto_response_filters_add)),
            ),
            workExperience = options.experiences.takeIf { it.isNotEmpty() }?.let { experiences ->
                ScrollableChipsSectionSpec(
                    title = FormLabelSpec(TextRes.fromRes(R.string.auto_response_filters_experience)),
                    chipSpecs = experiences.map { DataChipSpec(it.id, TextRes.fromString(it.name), it.id) },
                )
            },
            resetButtonIsEnabled = state.hasActiveFilters,
        )
    }
}
