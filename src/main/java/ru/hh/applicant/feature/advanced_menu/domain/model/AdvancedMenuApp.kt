package ru.hh.applicant.feature.advanced_menu.domain.model

/**
 * Represents apps that can be opened from the advanced menu
 */
enum class AdvancedMenuApp {
    /**
     * Reordering constants changes ordinal() and the order of values().
     */
    HR_MOBILE_HH,
    HR_MOBILE_RABOTA_BY,
    SETKA,
    CALENDAR
}
