package ru.hh.applicant.feature.home.home.navigation

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.InjectConstructor

/**
 * The home's router: selects the home's bottom tabs and opens screens over the home, through the
 * app's navigation bus, which the home screen and the root Activity observe.
 */
@InjectConstructor
class HomeSmartRouter(
    private val navigationDispatcher: RootNavigationDispatcher,
) {

    /**
     * Opens [screen] over the home.
     */
    fun navigateTo(screen: Any) {
        navigationDispatcher.navigate(screen)
    }

    fun selectTab(target: HomeNavigationTarget) {
        navigationDispatcher.navigate(target)
    }

    /**
     * Leaves the screen on top.
     */
    fun exit() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * Drops every screen opened over the home.
     */
    fun backToHome() {
        navigationDispatcher.navigate(RootNavigation.Root)
    }

    /**
     * Builds the home's tabs anew, so each loads what it shows again.
     */
    fun reload() {
        navigationDispatcher.navigate(HomeNavigationTarget.Reload)
    }

    /**
     * Back to the home with the search tab's first screen.
     */
    fun resetSearch() {
        backToHome()
        selectTab(HomeNavigationTarget.SearchTab)
    }
}
