package app.belnotia

import app.complaint.FeedbackFields
import draft.Draft
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaBaseState
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep

interface BelnoTiaState : BelnoTiaBaseState {
    val step: BelnoTiaStep
    val fieldErrors: List<FieldDescription>

    /**
     * Each method returns a BelnoTiaState, so callers should keep and use the returned
     * value.
     */
    fun invalidate(): BelnoTiaState
    fun withDraft(draft: Draft): BelnoTiaState
    fun withFields(fields: FeedbackFields): BelnoTiaState
    fun isValid(): Boolean
}
