package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

/**
 * The state of one of a review wizard's steps, as the wizard keeps it ([app.belnotia.BelnoTiaState]).
 */
interface BelnoTiaBaseState
