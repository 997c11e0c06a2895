package ru.hh.shared.core.deeplinks

/**
 * One step of a deep link: a tab, screen or action to open. With [newRootScreen] the target
 * replaces the current stack in place of being pushed on top of it.
 */
data class DeepLinkNavigationCommand(
    val target: Any,
    val newRootScreen: Boolean = false,
)
