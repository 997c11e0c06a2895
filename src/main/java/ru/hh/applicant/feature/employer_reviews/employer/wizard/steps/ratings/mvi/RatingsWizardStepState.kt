package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi

import app.belnotia.BelnoTiaState
import app.belnotia.FieldDescription
import app.complaint.FeedbackFields
import draft.Draft
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.common.state_item.RatingItem
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.EmployerBelnoTiaStep

/**
 * The ratings step: a rating of each of [RATED] and the salary at the employer (blank when not
 * told). It is valid once everything is rated.
 */
data class RatingsWizardStepState(
    val content: Content = Content(),
    override val fieldErrors: List<FieldDescription> = emptyList(),
) : BelnoTiaState {

    data class Content(
        val ratings: List<RatingItem> = RATED.map { RatingItem(it) },
        val salary: String = "",
    )

    override val step: BelnoTiaStep
        get() = EmployerBelnoTiaStep.RATINGS_STEP

    override fun invalidate(): BelnoTiaState = copy(fieldErrors = errors())

    /** A draft keeps no ratings. */
    override fun withDraft(draft: Draft): BelnoTiaState = this

    /** The step's ratings are the app's own ([RATED]), not a dictionary's. */
    override fun withFields(fields: FeedbackFields): BelnoTiaState = this

    override fun isValid(): Boolean = errors().isEmpty()

    private fun errors(): List<FieldDescription> =
        content.ratings.filter { it.rating == 0 }.map { FieldDescription(it.id, NOT_RATED) }

    companion object {
        /** What the applicant rates, by the ids the server knows. */
        val RATED = listOf("career_growth", "management", "work_conditions", "rest_recovery", "team")
        private const val NOT_RATED = "not_rated"
    }
}
