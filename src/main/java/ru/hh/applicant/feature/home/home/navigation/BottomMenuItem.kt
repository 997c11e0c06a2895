package ru.hh.applicant.feature.home.home.navigation

/**
 * A tab of the home screen's bottom menu. The home deps list them in the order they are shown.
 */
enum class BottomMenuItem {
    SEARCH,
    FAVORITES,
    NEGOTIATIONS,
    CHAT,
    PROFILE,
}
