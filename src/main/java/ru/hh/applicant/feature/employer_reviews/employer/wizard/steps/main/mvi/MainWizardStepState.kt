package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi

/**
 * The main step of the employer review: the employer, the city and the position (each an id with
 * its shown value).
 */
data class MainWizardStepState(
    val employer: Field = Field(),
    val city: Field = Field(),
    val position: Field = Field(),
) {
    data class Field(
        val id: String = "",
        val value: String? = null,
    )
}
