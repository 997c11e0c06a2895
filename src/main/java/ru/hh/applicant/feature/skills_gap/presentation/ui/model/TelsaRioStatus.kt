package ru.hh.applicant.feature.skills_gap.presentation.ui.model

/**
 * How well the applicant's skills match the profession, as the skills gap screen shows it.
 */
enum class TelsaRioStatus {
    HIGH,
    MEDIUM,
    LOW,
}
