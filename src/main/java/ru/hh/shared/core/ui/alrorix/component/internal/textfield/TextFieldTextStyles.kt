package ru.hh.shared.core.ui.alrorix.component.internal.textfield

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The text styles of a text field's parts: the value, the label, the placeholder and the
 * description.
 */
@Immutable
data class TextFieldTextStyles(
    val value: TextStyle,
    val label: TextStyle,
    val placeholder: TextStyle,
    val description: TextStyle,
)
