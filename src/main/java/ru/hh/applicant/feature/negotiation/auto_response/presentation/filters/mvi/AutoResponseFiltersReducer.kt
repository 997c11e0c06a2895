/*
 * Turns each filter Effect into a new State. The when hands each effect to its own private
 * function, which reports the change to analytics, copies the nested filter parts it touches and
 * recomputes hasActiveFilters from the updated filters, so the flag always matches them. Analytics
 * calls receive the filters from before the change. Only the salary, currency and InitLoaded
 * branches set isLoading to false; the other branches keep the current value.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.Effect
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.State
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.district.District
import toothpick.InjectConstructor
import filtermodel.District as DistrictFilter

@InjectConstructor
internal class AutoResponseFiltersReducer(private val analytics: AutoResponseFiltersAnalytics) :
    (State, Effect) -> State {

    /**
     * This when is used as an expression and has no else branch, so the compiler requires it to
     * cover every Effect subtype.
     */
    override operator fun invoke(state: State, effect: Effect): State = when (effect) {
        is Effect.SalaryChanged -> changeSalary(state, effect.value)
        is Effect.CurrencyChanged -> changeCurrency(state, effect.value)
        is Effect.OnlyWithSalaryToggled -> toggleFlag(state)
        is Effect.DistrictsChanged -> updateDistricts(state, effect.value)
        is Effect.IndustriesChanged -> updateIndustries(state, effect.value)
        is Effect.DistrictRemoved -> removeDistrict(state, effect.value)
        is Effect.IndustryRemoved -> removeIndustry(state, effect.value)
        is Effect.ExperienceChanged -> toggleSelection(state, effect.value)
        is Effect.InitLoaded -> reduceFilterEffect(state, effect)
    }

    private fun changeCurrency(state: State, newCurrency: String): State {
        // Analytics is called with the filters as they were before the change, together with the
        // new currency.
        analytics.onCurrencyChanged(state.filters, newCurrency)

        val salary = state.filters.salary.copy(currency = newCurrency)
        val filters = state.filters.copy(salary = salary)

        // Currency is not checked by hasActiveFilters, so changing it alone leaves the flag as the
        // other fields set it.
        return state.copy(filters = filters, isLoading = false, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun updateDistricts(state: State, newDistrictItems: List<District>): State {
        analytics.onDistrictsChanged(newDistrictItems)
        val district = state.filters.district.copy(districts = newDistrictItems)
        val filters = state.filters.copy(district = district)
        return state.copy(filters = filters, hasActiveFilters = filters.hasActiveFilters())
    }

    /**
     * Replaces the filters, the selected id and currencyExperience with the values in the effect,
     * without an analytics call; for example, loaded filters whose only set field is a non-empty
     * salary give hasActiveFilters true.
     */
    private fun reduceFilterEffect(state: State, effect: Effect.InitLoaded) = state.copy(
        filters = effect.filters,
        selectedId = effect.selectedId,
        currencyExperience = effect.currencyExperience,
        isLoading = false,
        hasActiveFilters = effect.filters.hasActiveFilters(),
    )

    private fun updateIndustries(state: State, newIndustryItems: List<Industry>): State {
        analytics.onIndustriesChanged(newIndustryItems)

        val filters = state.filters.copy(industries = newIndustryItems)
        return state.copy(filters = filters, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun removeDistrict(state: State, districtId: String): State {
        analytics.onDistrictRemoved(districtId)

        // Drops every district with this id; an unknown id leaves the list as it was, but
        // analytics is still called.
        val district = state.filters.district.withoutDistrict(districtId)
        val filters = state.filters.copy(district = district)
        return state.copy(filters = filters, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun changeSalary(state: State, newSalary: String): State {
        analytics.onSalaryChanged(state.filters, newSalary)

        val salary = state.filters.salary.copy(salary = newSalary)
        val filters = state.filters.copy(salary = salary)
        return state.copy(filters = filters, isLoading = false, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun removeIndustry(state: State, industryId: String): State {
        // Analytics receives the industry list before removal, which still holds the entry being
        // removed.
        analytics.onIndustryRemoved(state.filters.industries, industryId)

        // Every industry with a matching id is dropped, and an id that matches nothing leaves the
        // list unchanged.
        val newList = state.filters.industries.filter { it.id != industryId }
        val filters = state.filters.copy(industries = newList)
        return state.copy(filters = filters, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun toggleFlag(state: State): State {
        // The flipped value is computed first, so analytics gets the value after the toggle; for
        // example, false becomes true and true is reported.
        val withSalary = !state.filters.onlyWithSalary

        analytics.onOnlyWithSalaryToggled(withSalary)

        val filters = state.filters.copy(onlyWithSalary = withSalary)
        return state.copy(filters = filters, hasActiveFilters = filters.hasActiveFilters())
    }

    private fun toggleSelection(state: State, pickedId: String): State {
        analytics.onExperienceChanged(state.filters, pickedId)

        // Picking the already selected experience clears it
        val experienceId = if (state.filters.experienceId == pickedId) "" else pickedId
        // For example, with experienceId "x", picking "x" stores an empty id, which
        // hasActiveFilters counts as inactive, while picking "y" stores "y".
        val newState = state.filters.copy(experienceId = experienceId)

        return state.copy(filters = newState, hasActiveFilters = newState.hasActiveFilters())
    }

    /**
     * Returns a copy of the district filter without any district of that id; its other fields are
     * carried over by copy.
     */
    private fun DistrictFilter.withoutDistrict(districtId: String) = copy(
        districts = districts.filter { it.id != districtId }
    )

    /**
     * True when at least one filter is set: the only-with-salary flag, a non-empty industry or
     * district list, non-empty salary text or a non-empty experience id. Salary text is checked
     * only for emptiness, so "0" counts as active.
     */
    private fun AutoResponseFiltersState.hasActiveFilters() = onlyWithSalary ||
        industries.isNotEmpty() ||
        district.districts.isNotEmpty() ||
        salary.salary.isNotEmpty() ||
        experienceId.isNotEmpty()
}
