/*
 * Builds the view component for a wizard step on its first request and returns that same component
 * afterwards. Each component gets the wizard scope, where it looks up its own features and view
 * models.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard

import app.belnotia.StepComponentFactory
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaStepComponent
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.EmployerBelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.MainWizardStepComponent
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.RatingsWizardStepComponent
import toothpick.InjectConstructor
import toothpick.Scope

/**
 * The employer review's step components, one of each step for the wizard's scope.
 */
@InjectConstructor
class EmployerStepComponentFactory(
    private val scope: Scope,
) : StepComponentFactory {

    /**
     * Holds one component per step for as long as this factory lives; getOrPut fills it lazily, so
     * a component is built only when its step is first requested.
     */
    private val components = mutableMapOf<BelnoTiaStep, BelnoTiaStepComponent>()

    override fun getStepComponent(step: BelnoTiaStep): BelnoTiaStepComponent = components.getOrPut(step) {
        // The cast throws ClassCastException for any step that is not an EmployerBelnoTiaStep;
        // after the cast, both enum values are covered, so the when needs no else branch.
        when (step as EmployerBelnoTiaStep) {
            EmployerBelnoTiaStep.MAIN_STEP -> MainWizardStepComponent(scope)
            EmployerBelnoTiaStep.RATINGS_STEP -> RatingsWizardStepComponent(scope)
        }
    }
}
