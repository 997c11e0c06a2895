/*
 * Links the main review-wizard step's MVI feature to the suggest screens behind BelnoTiaFacade. On
 * construction, the facade's position, employer and city result streams are bound to the feature.
 * Each result passes through a mapping method that builds a wish. Chip clicks become wishes
 * directly. The open-search methods read the feature's current state and hand its present value to
 * the facade. Any choice made there comes back later through those bindings rather than as a
 * return value.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import com.badoo.binder.using
import requestcode.RequestCodeIds
import viewmodel.WishMviViewModel
import kotlin.reflect.KFunction
import ru.hh.applicant.core.model.suggest_result.region.RegionSuggestResult
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.facade.BelnoTiaFacade
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepState
import result.SuggestEmployersSearchResult
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import chip.FieldItem

@InjectConstructor
class MainWizardStepViewModel(
    override val schedulers: SchedulersProvider,
    override val feature: MainWizardStepFeature,
    private val deps: BelnoTiaFacade,
    uiStepStateConverter: MainWizardStepUiStateConverter
) : WishMviViewModel<MainWizardStepFeature.Wish, MainWizardStepState, MainWizardStepUiState>() {

    /**
     * The bindings are created once, at construction. If updateCity returns null, no wish reaches
     * the feature.
     */
    init {
        binder.bind(
            (deps.observePositionResult() to feature) using ::updatePosition
        )

        binder.bind(
            (deps.observeEmployerResult() to feature) using ::updateEmployer
        )

        binder.bind(
            (deps.observeCityResult() to feature) using ::updateCity
        )
    }

    override val uiStateConverter: KFunction<MainWizardStepUiState> = uiStepStateConverter::convert

    /**
     * Only the first region is used. An empty list, or a request code from another screen, gives
     * null. For example, regions [A, B] with the step's code yield UpdateCity(A.id, A.name).
     */
    private fun updateCity(result: RegionSuggestResult): MainWizardStepFeature.Wish? {
        return result.regions.firstOrNull()?.let { city ->
            MainWizardStepFeature.Wish.UpdateCity(city.id, city.name).takeIf {
                // Only region results requested by this step are applied
                result.requestCode == RequestCodeIds.FEEDBACK_WIZARD_CITY
            }
        }
    }

    private fun updateEmployer(result: SuggestEmployersSearchResult): MainWizardStepFeature.Wish {
        return MainWizardStepFeature.Wish.UpdateEmployer(result.id, result.name)
    }

    /**
     * The position arrives as bare text, so the first argument is passed empty.
     */
    private fun updatePosition(position: String): MainWizardStepFeature.Wish {
        return MainWizardStepFeature.Wish.UpdatePosition("", position)
    }

    /**
     * Only the chip's id is forwarded; its Unit payload carries nothing.
     */
    fun onEmployerChipClick(chipItem: FieldItem<Unit>) {
        sendWish(MainWizardStepFeature.Wish.EmployerChipClick(chipItem.id))
    }

    fun onCityChipClick(chipItem: FieldItem<Unit>) {
        sendWish(MainWizardStepFeature.Wish.CityChipClick(chipItem.id))
    }

    /**
     * The step's request code goes along so that updateCity can later recognise the matching
     * result.
     */
    fun openCitySearch() {
        val state = feature.state
        deps.openCitySuggest(RequestCodeIds.FEEDBACK_WIZARD_CITY, state.city.value)
    }

    fun openEmployerSearch() {
        val state = feature.state
        deps.openEmployerSuggest(state.employer.value)
    }

    /**
     * Sends the current position, or empty text when none is set yet.
     */
    fun openPositionSearch() {
        val state = feature.state
        deps.openPositionSuggest(state.position.value ?: "")
    }
}
