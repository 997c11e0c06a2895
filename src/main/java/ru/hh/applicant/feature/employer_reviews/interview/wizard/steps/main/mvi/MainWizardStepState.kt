package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi

/**
 * The main step of the interview review: the negotiation topic id, the employer, the city and the
 * position (each an id with its shown value).
 */
data class MainWizardStepState(
    val id: String = "",
    val employer: Field = Field(),
    val city: Field = Field(),
    val position: Field = Field(),
) {
    data class Field(
        val id: String = "",
        val value: String? = null,
    )
}
