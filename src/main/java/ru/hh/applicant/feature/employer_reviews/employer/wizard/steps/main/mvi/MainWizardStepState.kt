package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi

import app.belnotia.BelnoTiaState
import app.belnotia.FieldDescription
import app.complaint.FeedbackFields
import draft.Draft
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.EmployerBelnoTiaStep

/**
 * The main step of the employer review: the employer, the city and the position (each an id with
 * its shown value). It is valid once an employer is chosen.
 */
data class MainWizardStepState(
    val employer: Field = Field(),
    val city: Field = Field(),
    val position: Field = Field(),
    override val fieldErrors: List<FieldDescription> = emptyList(),
) : BelnoTiaState {
    data class Field(
        val id: String = "",
        val value: String? = null,
    )

    /** The employer as an input of the form: its value is the chosen employer's id, none while none is chosen. */
    val employerInput: Field get() = Field(employer.id, employer.id.takeIf { it.isNotBlank() })

    override val step: BelnoTiaStep
        get() = EmployerBelnoTiaStep.MAIN_STEP

    override fun invalidate(): BelnoTiaState = copy(fieldErrors = errors())

    override fun withDraft(draft: Draft): BelnoTiaState = copy(employer = Field(draft.employerId, draft.employerName))

    /** The step asks for no field of the review's dictionary. */
    override fun withFields(fields: FeedbackFields): BelnoTiaState = this

    override fun isValid(): Boolean = errors().isEmpty()

    private fun errors(): List<FieldDescription> =
        listOfNotNull(FieldDescription(EMPLOYER_FIELD, NOT_CHOSEN).takeIf { employer.id.isBlank() })

    private companion object {
        const val EMPLOYER_FIELD = "employer"
        const val NOT_CHOSEN = "not_chosen"
    }
}
