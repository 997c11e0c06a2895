package ru.hh.applicant.feature.main_screen.ui

/**
 * What a swipe on a vacancy of the main screen offers.
 */
enum class VacancyItemSwipeActionType {
    Delete,
}
