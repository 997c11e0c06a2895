package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps

/**
 * One step of a review wizard; [name] tells it apart from the others.
 */
interface BelnoTiaStep {
    val name: String
}
