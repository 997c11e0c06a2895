package ru.hh.shared.core.ui.alrorix.component.internal.textfield

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * A text field's text styles as the static typography gives them, and how opaque its placeholder
 * is drawn.
 */
@Immutable
data class TextFieldStyle(
    val textStyle: TextStyle,
    val labelStyle: TextStyle,
    val placeholderStyle: TextStyle,
    val stringPlaceholderStyle: TextStyle,
    val placeholderAlpha: Float,
)
