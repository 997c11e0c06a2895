package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep

/**
 * The employer review's steps: the employer, city and position, then the ratings.
 */
enum class EmployerBelnoTiaStep : BelnoTiaStep {
    MAIN_STEP,
    RATINGS_STEP,
}
