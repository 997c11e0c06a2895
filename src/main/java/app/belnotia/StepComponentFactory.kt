package app.belnotia

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaStepComponent
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep

/**
 * Resolves a BelnoTiaStepComponent for each BelnoTiaStep it is given.
 */
interface StepComponentFactory {
    fun getStepComponent(step: BelnoTiaStep): BelnoTiaStepComponent
}
