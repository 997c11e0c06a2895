package ru.hh.shared.core.startup_dialogs_manager

import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * Opens the startup dialog that was chosen.
 */
interface StartupDialogsRouter {

    fun openDialog(screen: NavigationScreen)
}
