package ru.hh.shared.core.startup_dialogs_manager

import io.reactivex.Maybe
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * The app's own list of the dialogs that may open at start.
 */
interface StartupDialogsProvider {

    /**
     * Highest priority first; each gives its dialog's screen when it wants to show, and nothing
     * when it doesn't.
     */
    fun getDialogs(isDefaultStartScreen: Boolean): List<Maybe<NavigationScreen>>
}
