/*
 * Runs the filters screen's state on MVICore's actor-reducer loop. Each Wish goes to the actor,
 * whether the view model sends it or the bootstrapper emits it at start, and the actor answers
 * with a stream of Effects. The reducer turns each Effect and the current State into the next
 * State. The feature starts from State(), so isLoading is true and the filters are empty at first.
 * Its news type is Nothing, so the feature publishes no news, and changes are seen only through
 * the state.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import filters.CurrencyExperienceFilter
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.district.District
import toothpick.InjectConstructor

/**
 * The auto response filters screen's feature: the bootstrapper's first filters and suggestion
 * results, the actor's loads and the reducer's changes of the chosen filters.
 */
@InjectConstructor
internal class AutoResponseFilterFeature(
    bootstrapper: AutoResponseFiltersBootstrapper,
    actor: AutoResponseFilterActor,
    reducer: AutoResponseFiltersReducer,
) : ActorReducerFeature<AutoResponseFilterFeature.Wish, AutoResponseFilterFeature.Effect, AutoResponseFilterFeature.State, Nothing>(
    initialState = State(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
) {

    /**
     * Loading until the first filters arrive. [selectedId] is the currency chosen for the salary,
     * [currencyExperience] the currencies and experiences offered.
     */
    data class State(
        val filters: AutoResponseFiltersState = AutoResponseFiltersState(),
        val selectedId: String? = null,
        val isLoading: Boolean = true,
        val hasActiveFilters: Boolean = false,
        val currencyExperience: CurrencyExperienceFilter = CurrencyExperienceFilter(),
    )

    /**
     * Inputs of the feature. The removal wishes name a district or industry by id, while the set
     * wishes carry the whole new list.
     */
    sealed class Wish {
        class InitWish(val defaultAreaId: String) : Wish()
        class ApplyFiltersWish(val filters: AutoResponseFiltersModel?, val defaultAreaId: String) : Wish()
        class SetSalaryWish(val salary: String) : Wish()
        class SetCurrencyWish(val currencyCode: String) : Wish()
        object SetWithSalaryWish : Wish()
        class SetDistrictsWish(val districts: List<District>) : Wish()
        class SetIndustryWish(val industries: List<Industry>) : Wish()
        class RemoveDistrictWish(val districtId: String) : Wish()
        class RemoveIndustryWish(val industryId: String) : Wish()
        class SetExperienceWish(val experienceId: String) : Wish()
        object ResetWish : Wish()
    }

    /**
     * Outputs of the actor for the reducer. InitLoaded is the only effect that carries a whole
     * filters state, the chosen currency id (null when there is none) and the offered options at
     * once.
     */
    sealed class Effect {
        class SalaryChanged(val value: String) : Effect()
        class CurrencyChanged(val value: String) : Effect()
        object OnlyWithSalaryToggled : Effect()
        class DistrictsChanged(val value: List<District>) : Effect()
        class IndustriesChanged(val value: List<Industry>) : Effect()
        class DistrictRemoved(val value: String) : Effect()
        class IndustryRemoved(val value: String) : Effect()
        class ExperienceChanged(val value: String) : Effect()
        class InitLoaded(
            val filters: AutoResponseFiltersState,
            val selectedId: String?,
            val currencyExperience: CurrencyExperienceFilter,
        ) : Effect()
    }
}
