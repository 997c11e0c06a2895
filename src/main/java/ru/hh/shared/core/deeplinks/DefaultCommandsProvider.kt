package ru.hh.shared.core.deeplinks

/**
 * A deep link that has a fallback set of commands besides its own.
 */
interface DefaultCommandsProvider {
    fun buildDefaultCommands(): List<DeepLinkNavigationCommand>
}
