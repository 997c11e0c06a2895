package ru.hh.shared.core.ui.alrorix.component.textarea.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * The colours a text area's decoration reads for its label, placeholder, hint, icons and limit counter, by whether
 * it is enabled, invalid and focused.
 */
internal interface TextAreaColorScheme {

    @Composable
    fun labelColor(enabled: Boolean, isInvalid: Boolean, isActive: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun trailingHintColor(enabled: Boolean, isInvalid: Boolean): State<Color>

    @Composable
    fun leadingIconColor(enabled: Boolean, isInvalid: Boolean): State<Color>

    @Composable
    fun trailingIconColor(enabled: Boolean, isInvalid: Boolean): State<Color>

    @Composable
    fun placeholderColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun limitLabelColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>
}
