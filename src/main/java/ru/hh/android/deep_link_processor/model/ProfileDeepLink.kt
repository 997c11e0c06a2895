/*
 * Opens the profile tab and then an in-app browser at the URL given to the constructor.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.android.feature.root.RootNavigation
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams

/**
 * Deeplink на страницу профайл
 */
class ProfileDeepLink(private val subscribeUrl: String) : DeepLink, LabeledDeepLink {

    /**
     * The tab command comes first, then the browser route. subscribeUrl is passed on exactly as
     * received, and the browser mode is Internal(true).
     */
    override fun commands(): List<DeepLinkNavigationCommand> = listOf(
        DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab),
        DeepLinkNavigationCommand(
            WebClientInitParams(
                url = subscribeUrl,
                browserMode = BrowserMode.Internal(true)
            ).run {
                RootNavigation.Destination.BrowserRoute(this)
            }
        )
    )

    override val label = "profile"
}
