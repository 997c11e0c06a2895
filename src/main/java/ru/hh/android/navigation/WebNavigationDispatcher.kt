package ru.hh.android.navigation

import ru.hh.android.feature.root.RootNavigation
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * Opens links outside the app: the root opens them in the browser app.
 */
@InjectConstructor
class WebNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openLink(url: String) {
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(WebClientInitParams(url, BrowserMode.External))
        )
    }
}
