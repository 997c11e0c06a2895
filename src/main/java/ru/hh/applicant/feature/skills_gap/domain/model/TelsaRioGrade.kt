package ru.hh.applicant.feature.skills_gap.domain.model

/**
 * The applicant's grade in the chosen profession, as the skills gap analysis rates it.
 */
enum class TelsaRioGrade {
    JUNIOR,
    MIDDLE,
    SENIOR,
}
