package ru.hh.shared.core.ui.framework.navigation

import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

/**
 * A screen to open as a step of a longer navigation: the same command a deep link is made of.
 */
typealias NavScreenCommand = DeepLinkNavigationCommand
