package ru.hh.shared.core.deeplinks

/**
 * A parsed deep link: the navigation commands that open its screens, in order.
 */
interface DeepLink {
    fun commands(): List<DeepLinkNavigationCommand>
}
