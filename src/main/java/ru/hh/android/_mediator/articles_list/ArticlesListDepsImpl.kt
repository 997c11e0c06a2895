/*
 * Turns a link from the articles list into one navigation step on the root dispatcher; the url is
 * passed on without any check.
 */
package ru.hh.android._mediator.articles_list

import deps.ArticlesListDeps
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * Opens articles in the app's browser.
 */
@InjectConstructor
class ArticlesListDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : ArticlesListDeps {

    override fun openUrl(url: String) {
        // Unlike the career courses, no BrowserMode is given, so the page opens in the mode
        // WebClientInitParams uses when only a url is passed.
        rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url)))
    }
}
