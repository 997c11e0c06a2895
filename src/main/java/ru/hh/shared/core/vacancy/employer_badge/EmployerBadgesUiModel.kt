package ru.hh.shared.core.vacancy.employer_badge

/**
 * A badge shown after an employer's name.
 */
enum class EmployerBadgesUiModel {
    TRUSTED,
    IT_ACCREDITATION,
}
