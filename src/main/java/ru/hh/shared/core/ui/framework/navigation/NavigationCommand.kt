package ru.hh.shared.core.ui.framework.navigation

/**
 * What an [AppRouter] asks its navigator to do with a screen.
 */
sealed class NavigationCommand(val screen: Screen2) {

    /**
     * Show the screen over the current one.
     */
    class Forward(screen: Screen2) : NavigationCommand(screen)

    /**
     * Show the screen in place of the current one.
     */
    class Replace(screen: Screen2) : NavigationCommand(screen)

    /**
     * Close the screen opened as an equal one.
     */
    class Close(screen: Screen2) : NavigationCommand(screen)
}
