package ru.hh.applicant.feature.employer_reviews.employer.wizard

/**
 * The request codes of the screens the employer review wizard opens for a result.
 */
object EmployerWizardRequestCodes {
    const val EDIT_SALARY_REQUEST_CODE = 0x0B04
}
