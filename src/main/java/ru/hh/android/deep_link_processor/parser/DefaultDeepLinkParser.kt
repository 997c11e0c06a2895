package ru.hh.android.deep_link_processor.parser

import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.android.deep_link_processor.model.NegotiationZeroScreenDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * The site's links to the parts of the app that its home tabs hold: the vacancy search, the
 * negotiations, the resumes.
 */
@InjectConstructor
class DefaultDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean = tabOf(uri.path) != null || uri.path == DeepLinkType.NEGOTIATION_LIST.path

    override fun createDeepLink(uri: URI): DeepLink {
        if (uri.path == DeepLinkType.NEGOTIATION_LIST.path) return NegotiationZeroScreenDeepLink()
        val tab = requireNotNull(tabOf(uri.path)) { "Not a link of a home tab: $uri" }
        return CommandListDeepLink(uri.path.trim('/'), listOf(DeepLinkNavigationCommand(tab)))
    }

    private fun tabOf(path: String?): HomeNavigationTarget? = when (path) {
        DeepLinkType.SEARCH_VACANCY.path, VACANCIES_PATH -> HomeNavigationTarget.SearchTab
        DeepLinkType.RESUME_LIST.path -> HomeNavigationTarget.ProfileTab
        else -> null
    }

    private companion object {
        const val VACANCIES_PATH = "/vacancies"
    }
}
