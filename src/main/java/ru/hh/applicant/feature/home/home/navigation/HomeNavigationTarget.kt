package ru.hh.applicant.feature.home.home.navigation

/**
 * A place inside the home screen that navigation asks for: one of its bottom tabs ([AutosearchList]: the
 * favorites tab on its autosearches' page), or [Close]: the home itself, with what is open over it closed;
 * or [Reload]: the home's tabs built anew.
 */
sealed class HomeNavigationTarget {

    object SearchTab : HomeNavigationTarget()

    object NegotiationsTab : HomeNavigationTarget()

    object ChatTab : HomeNavigationTarget()

    object ProfileTab : HomeNavigationTarget()

    object FavoritesTab : HomeNavigationTarget()

    object AutosearchList : HomeNavigationTarget() {
        /** The fragment result the home hands its favorites tab to show the autosearches' page. */
        const val RESULT_KEY = "home_autosearch_list"
    }

    object Close : HomeNavigationTarget()

    object Reload : HomeNavigationTarget()
}
