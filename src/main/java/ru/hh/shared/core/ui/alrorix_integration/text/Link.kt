package ru.hh.shared.core.ui.alrorix_integration.text

/**
 * A link inside a text: where it leads, how it opens, and whether the page needs the user's session.
 */
data class Link(
    val url: String,
    val mode: LinkMode,
    val requiresAuth: Boolean,
)
