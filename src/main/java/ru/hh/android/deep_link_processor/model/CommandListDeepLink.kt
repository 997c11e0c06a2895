/*
 * Wraps a ready list of navigation commands together with a label chosen by the caller, so an
 * assembled sequence can be used where a labeled deep link is expected.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.shared.core.deeplinks.CommandsContainer
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

/**
 * Deeplink с заданными меткой и списком команд
 */
class CommandListDeepLink(override val label: String, private val commands: List<DeepLinkNavigationCommand>) :
    DeepLink, LabeledDeepLink, CommandsContainer {
    /**
     * Returns the same list instance given to the constructor, in its order, on every call.
     */
    override fun commands() = commands
}
