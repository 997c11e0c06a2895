/*
 * Opens the profile tab and then the empty resume screen.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import solrobex.ResumeNavigationScreen

/**
 * Заполнить профиль
 */
class ResumeCreateDeepLink : DeepLink, LabeledDeepLink {

    override val label: String = "resume_create"

    /**
     * Always two commands, in this order: the tab first, then the screen.
     */
    override fun commands(): List<DeepLinkNavigationCommand> {
        return listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab),
            DeepLinkNavigationCommand(ResumeNavigationScreen.EmptyScreen)
        )
    }
}
