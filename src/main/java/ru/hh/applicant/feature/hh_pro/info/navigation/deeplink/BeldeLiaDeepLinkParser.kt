package ru.hh.applicant.feature.hh_pro.info.navigation.deeplink

import java.net.URI
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * A link to the HH PRO page (the path of the app's HH PRO payment url) opens the HH PRO screen the
 * app names as its navigation target. Without a payment url there is no such page.
 */
@InjectConstructor
class BeldeLiaDeepLinkParser(
    private val deps: BeldeLiaInfoFeatureDependencies,
) : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean {
        val pagePath = deps.getPaymentUrl()
            ?.let { runCatching { URI.create(it).path }.getOrNull() }
            ?.trimEnd('/')
            ?.takeIf { it.isNotEmpty() }
            ?: return false
        return uri.path?.trimEnd('/').equals(pagePath, ignoreCase = true)
    }

    override fun createDeepLink(uri: URI): DeepLink = object : DeepLink {
        override fun commands(): List<DeepLinkNavigationCommand> =
            listOf(DeepLinkNavigationCommand(deps.getNavigationTarget()))
    }
}
