/*
 * Supplies a list of BelnoTiaStep values through its single provide method.
 */
package app.belnotia

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep

interface FeedbackStepsProvider {
    fun provide(): List<BelnoTiaStep>
}
