/*
 * Lets an already assembled list of navigation commands be passed wherever a DeepLink is expected,
 * with no label attached.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.shared.core.deeplinks.CommandsContainer
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

/**
 * Deeplink, передаем собранную command list как DeepLink
 */
class CommandsDeepLink(private val commands: List<DeepLinkNavigationCommand>) : DeepLink, CommandsContainer {
    /**
     * Returns the constructor's list instance unchanged on every call.
     */
    override fun commands() = commands
}
