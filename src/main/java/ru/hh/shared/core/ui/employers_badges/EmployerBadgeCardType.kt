package ru.hh.shared.core.ui.employers_badges

/**
 * The cards about an employer that a vacancy or employer screen shows under its header: its reviews, its HR rating
 * and brand award, interviews about life in the company and its IT accreditation.
 */
enum class EmployerBadgeCardType {
    REVIEWS,
    HR_RATING,
    HR_BRAND,
    LIVE_IN_COMPANY,
    IT_ACCREDITATION,
}
