package ru.hh.android.startup_dialogs

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * Shows the startup dialog over the root screen.
 */
@InjectConstructor
class ApplicantStartupDialogsRouter(
    private val navigationDispatcher: RootNavigationDispatcher,
) : StartupDialogsRouter {

    override fun openDialog(screen: NavigationScreen) {
        screen.createDialog()?.let(navigationDispatcher::showDialog)
    }
}
