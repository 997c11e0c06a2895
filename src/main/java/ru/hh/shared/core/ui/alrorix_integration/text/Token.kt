package ru.hh.shared.core.ui.alrorix_integration.text

/**
 * What stands in a [Description] in place of its [key]: the [text], leading to the [link].
 */
data class Token(
    val key: String,
    val text: String,
    val link: Link,
)
