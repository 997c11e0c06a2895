package ru.hh.android.startup_dialogs

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * Shows the startup dialog over the root screen, as the root opens a screen: its dialog, or the
 * fragment it shows over the screen (the new version's).
 */
@InjectConstructor
class ApplicantStartupDialogsRouter(
    private val navigationDispatcher: RootNavigationDispatcher,
) : StartupDialogsRouter {

    override fun openDialog(screen: NavigationScreen) {
        navigationDispatcher.openScreen(screen)
    }
}
