/*
 * Opens the responses tab with no further navigation.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

/**
 * Открытие откликов
 */
class NegotiationZeroScreenDeepLink : DeepLink, LabeledDeepLink {

    /**
     * The list always holds exactly this one tab command.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.NegotiationsTab)
        )
    }

    override val label = "negotiation_zero_screen"
}
