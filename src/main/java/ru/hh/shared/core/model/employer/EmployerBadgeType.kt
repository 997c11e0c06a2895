package ru.hh.shared.core.model.employer

/**
 * Kinds of an employer's badges: its place in the employers' rating, an HR brand award, the IT
 * accreditation.
 */
enum class EmployerBadgeType {
    HH_RATING,
    HR_BRAND,
    IT_ACCREDITATION,
}
