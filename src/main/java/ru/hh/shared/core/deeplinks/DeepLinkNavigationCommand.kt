package ru.hh.shared.core.deeplinks

/**
 * One step of a deep link: a tab, screen or action to open. With [newRootScreen] the target
 * replaces the current stack in place of being pushed on top of it; with [dismissAfterLaunch]
 * the screen it opens closes once what it launched is done.
 */
data class DeepLinkNavigationCommand(
    val target: Any,
    val newRootScreen: Boolean = false,
    val dismissAfterLaunch: Boolean = false,
)
