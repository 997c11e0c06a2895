package ru.hh.shared.dialog.warning.facade

import com.github.terrakok.modo.Screen
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the warning dialog asks of the app: a bottom sheet around its screen, and a browser for its links.
 */
interface WarningDialogDeps {

    fun wrapInBottomSheet(screen: Screen): Screen2

    fun openBrowser(url: String, mode: BrowserMode)
}
