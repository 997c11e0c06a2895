package ru.hh.shared.core.ui.alrorix_integration.text

/**
 * A text whose placeholders ("{0}", "{1}"...) stand for the [tokens] of the same key.
 */
data class Description(
    val text: String,
    val tokens: List<Token>,
)
