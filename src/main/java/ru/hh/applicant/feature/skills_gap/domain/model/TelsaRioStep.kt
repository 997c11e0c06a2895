package ru.hh.applicant.feature.skills_gap.domain.model

/**
 * The skills gap's steps in their order: the resume to analyse, the profession, grade and salaries,
 * then the result.
 */
enum class TelsaRioStep {
    CHOOSE_RESUME,
    COMMON_STEP,
    RESULT,
}
