/*
 * Connects the main wizard step's MVI feature to the shared facade. Suggestion results that arrive
 * from the facade become wishes for the feature. User actions open suggest screens, each seeded
 * with the feature's current value. The injected converter turns feature state into the UI state
 * shown on screen.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main

import bindings.FeatureBindings
import result.SuggestEmployersSearchResult
import kotlin.reflect.KFunction
import region.RegionSuggestResult
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaFacade
import ru.hh.applicant.feature.employer_reviews.interview.wizard.WizardStep
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepState
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import viewmodel.MviViewModel

@InjectConstructor
internal class MainWizardStepViewModel(
    override val schedulers: SchedulersProvider,
    override val feature: MainWizardStepFeature,
    private val deps: BelnoTiaFacade,
    private val uiStepStateConverter: MainWizardStepUiStateConverter,
) : MviViewModel<MainWizardStepUiState, MainWizardStepState>() {

    /**
     * Maps each MainWizardStepState to a MainWizardStepUiState through the injected converter's
     * toUiState.
     */
    override val uiStateConverter: KFunction<MainWizardStepUiState> = uiStepStateConverter::toUiState

    init {
        // Each facade stream is connected to the feature through its own mapper. updateCity can
        // return null, for an empty result list or for another step.
        binder.bind(FeatureBindings.connect(deps.positionChanges() to feature, ::updatePosition))
        binder.bind(FeatureBindings.connect(deps.employerResults() to feature, ::updateEmployer))
        binder.bind(FeatureBindings.connect(deps.regionResults() to feature, ::updateCity))
    }

    private fun updatePosition(value: String): MainWizardStepFeature.Wish {
        // The position stream supplies only text, so the wish always carries an empty id.
        return MainWizardStepFeature.Wish.PositionWish(id = "", value = value)
    }

    private fun updateEmployer(resultStep: SuggestEmployersSearchResult): MainWizardStepFeature.Wish {
        return MainWizardStepFeature.Wish.EmployerWish(resultStep.id, resultStep.name)
    }

    // Region results requested by other wizard steps are ignored.
    private fun updateCity(resultStep: RegionSuggestResult): MainWizardStepFeature.Wish? {
        // Only the first region is used, and an empty result list yields no wish.
        val city = resultStep.result.firstOrNull() ?: return null
        val wish = MainWizardStepFeature.Wish.CityWish(id = city.id, value = city.name)
        return if (resultStep.step == WizardStep.MAIN) wish else null
    }

    fun onIdEntered(id: String) {
        accept(MainWizardStepFeature.Wish.IdEntered(id))
    }

    fun onEmployerNext() {
        // Tags the request with MAIN and seeds the search with the current employer value.
        deps.openEmployerSuggest(WizardStep.MAIN, feature.state.employer.value)
    }

    fun onCityNext() {
        deps.openRegionSuggest(feature.state.city.value)
    }

    fun onPositionNext() {
        // The position value may be null, in which case orEmpty passes an empty query.
        deps.openPositionSuggest(feature.state.position.value.orEmpty())
    }
}
