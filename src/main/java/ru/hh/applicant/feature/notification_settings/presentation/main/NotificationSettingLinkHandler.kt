package ru.hh.applicant.feature.notification_settings.presentation.main

import tortelio.UrlHandler
import ru.hh.shared.core.ui.alrorix_integration.text.Link
import ru.hh.shared.core.ui.alrorix_integration.text.LinkMode
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationSettingLinkHandler(private val deps: UrlHandler) {
    /**
     * The two browser modes differ only in external. requiresAuth is passed on as needAutoLogin from the
     * link.
     */
    fun handle(link: Link) {
        when (link.mode) {
            LinkMode.LINK_MODE_BROWSER -> deps.openUrl(
                url = link.url,
                external = true,
                needAutoLogin = link.requiresAuth
            )
            LinkMode.LINK_MODE_INTERNAL_BROWSER -> deps.openUrl(
                url = link.url,
                external = false,
                needAutoLogin = link.requiresAuth
            )
            // Deep mode opens the url in the app when canOpenUrl accepts it.
            LinkMode.LINK_MODE_DEEP -> if (deps.canOpenUrl(link.url)) {
                deps.openUrl(
                    url = link.url,
                    external = false,
                    needAutoLogin = link.requiresAuth
                )
            }
        }
    }
}
