package ru.hh.android.deep_link_processor.parser

import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * The links of the action cards: they open the main screen in the search tab, where the cards are.
 */
@InjectConstructor
class ActionCardDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean = uri.path?.startsWith(ACTION_CARDS_PATH) == true

    override fun createDeepLink(uri: URI): DeepLink =
        CommandListDeepLink(LABEL, listOf(DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab)))

    private companion object {
        const val ACTION_CARDS_PATH = "/action_cards"
        const val LABEL = "action_card"
    }
}
