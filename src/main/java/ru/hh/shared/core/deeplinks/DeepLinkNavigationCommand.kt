package ru.hh.shared.core.deeplinks

/**
 * One step of a deep link: a tab, screen or action to open. With [newRootScreen] the target
 * replaces the current stack in place of being pushed on top of it; [dismissAfterLaunch] marks
 * the screen that is to close once what it launches is done.
 */
data class DeepLinkNavigationCommand(
    val target: Any,
    val newRootScreen: Boolean = false,
    val dismissAfterLaunch: Boolean = false,
)
