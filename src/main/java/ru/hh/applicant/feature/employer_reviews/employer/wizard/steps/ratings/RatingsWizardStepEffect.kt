/*
 * Effects the ratings step sends to its view: show the given rating items, or close the step.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.common.state_item.RatingItem

sealed class RatingsWizardStepEffect {
    class ShowRatings(val items: List<RatingItem>) : RatingsWizardStepEffect()
    class Close : RatingsWizardStepEffect()
}
