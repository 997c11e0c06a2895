package ru.hh.applicant.feature.push.facade

import deeplink.resolve
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.shared.core.push.token.PushTokenManager
import toothpick.InjectConstructor
import java.net.URI

/**
 * What the app asks of the push feature: to subscribe this device's push tokens, and the app's own
 * link for a link that a push, a card or a page hands on with its mode.
 */
@InjectConstructor
class PushApi(
    private val deps: PushDeps,
    private val pushTokenManager: PushTokenManager,
) {

    fun subscribe() = pushTokenManager.subscribe()

    /**
     * A link in the [DEEP_LINK_MODE] mode is the app's own and goes as it is; in any other mode it
     * must be a web page (http or https). With [onlyAppLinks], a link that opens none of the app's
     * screens gives null, as does a link that is neither.
     */
    fun buildDeepLink(url: String, linkMode: String?, onlyAppLinks: Boolean): String? {
        val link = url.trim().takeIf { it.isNotEmpty() } ?: return null
        if (linkMode != DEEP_LINK_MODE && !isWebPage(link)) return null
        return link.takeUnless { onlyAppLinks && resolve(link, deps) == DeepLinkType.UNKNOWN }
    }

    /**
     * The app's link for [url], or null when the app has no screen for it.
     */
    fun getPushDeepLink(url: String, linkMode: String?): String? = buildDeepLink(url, linkMode, onlyAppLinks = true)

    private fun isWebPage(link: String): Boolean =
        runCatching { URI.create(link).scheme?.lowercase() in WEB_SCHEMES }.getOrDefault(false)

    private companion object {
        const val DEEP_LINK_MODE = "deep"
        val WEB_SCHEMES = setOf("http", "https")
    }
}
