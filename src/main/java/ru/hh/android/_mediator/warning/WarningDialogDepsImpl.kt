/*
 * Supplies the warning dialog feature with two host-app services: wrapping a given screen in a
 * bottom sheet, and opening a URL in the in-app browser. The bottom sheet is built through a
 * freshly obtained facade API, while browsing goes as a navigation destination through the
 * injected root dispatcher.
 */
package ru.hh.android._mediator.warning

import com.github.terrakok.modo.Screen
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.dialog.warning.facade.WarningDialogDeps
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

@InjectConstructor
class WarningDialogDepsImpl(
    private val dispatcher: RootNavigationDispatcher,
) : WarningDialogDeps {
    override fun wrapInBottomSheet(screen: Screen): Screen2 =
        BottomSheetFacade().getApi().createScreen(
            BottomSheetParams(
                screen = screen,
                skipHalfExpanded = true
            )
        )

    /**
     * Nothing is opened here directly: the URL and mode travel unchanged inside a browser route
     * handed to the dispatcher.
     */
    override fun openBrowser(url: String, mode: BrowserMode) {
        dispatcher.dispatch(
            RootNavigation.Destination.BrowserRoute(
                params = WebClientInitParams(url = url, browserMode = mode)
            )
        )
    }
}
