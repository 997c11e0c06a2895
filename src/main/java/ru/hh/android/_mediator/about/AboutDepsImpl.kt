package ru.hh.android._mediator.about

import aboutmodel.AboutScreenModel
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.feature.about.facade.AboutDeps
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * The about screen's model comes from the package's [AboutScreenModelProvider]; its links open as
 * web pages through the root.
 */
@InjectConstructor
class AboutDepsImpl(
    private val modelProvider: AboutScreenModelProvider,
    private val navigationDispatcher: RootNavigationDispatcher,
) : AboutDeps {

    override fun provideModel(): AboutScreenModel = modelProvider.provideModel()

    override fun openLink(url: String) {
        navigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(url)))
    }
}
