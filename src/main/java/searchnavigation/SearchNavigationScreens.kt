package searchnavigation

import ru.hh.android.feature.root.RootNavigation

/**
 * The places of the search section that its screens navigate to through the root navigation.
 */
object SearchNavigationScreens {
    val Root = RootNavigation.Root

    object NavigationCommands {
        val BackCommand = RootNavigation.Back
    }
}
