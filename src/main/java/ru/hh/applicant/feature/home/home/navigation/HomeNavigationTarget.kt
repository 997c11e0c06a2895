package ru.hh.applicant.feature.home.home.navigation

/**
 * A place inside the home screen that navigation asks for: one of its bottom tabs, or [Close]:
 * the home itself, with what is open over it closed; or [Reload]: the home's tabs built anew.
 */
sealed class HomeNavigationTarget {

    object SearchTab : HomeNavigationTarget()

    object NegotiationsTab : HomeNavigationTarget()

    object ChatTab : HomeNavigationTarget()

    object ProfileTab : HomeNavigationTarget()

    object Close : HomeNavigationTarget()

    object Reload : HomeNavigationTarget()
}
