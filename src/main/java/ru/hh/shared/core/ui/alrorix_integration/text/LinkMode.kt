package ru.hh.shared.core.ui.alrorix_integration.text

/**
 * How a link in a text opens: in the outside browser, in the app's browser, or as the app's deep link.
 */
enum class LinkMode {
    LINK_MODE_BROWSER,
    LINK_MODE_INTERNAL_BROWSER,
    LINK_MODE_DEEP,
}
