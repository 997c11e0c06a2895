package ru.hh.applicant.feature.employer_reviews.interview.wizard

/**
 * The steps of the interview review wizard.
 */
enum class WizardStep {
    MAIN,
}
