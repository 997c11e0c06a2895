package ru.hh.shared.core.vacancy.card.ui.components.swipe

/**
 * What a swipe on a vacancy card offers.
 */
enum class VacancyItemSwipeActionType {
    Delete,
}
