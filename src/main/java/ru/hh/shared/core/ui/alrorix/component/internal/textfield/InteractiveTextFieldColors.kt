package ru.hh.shared.core.ui.alrorix.component.internal.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * The colours a text field's decoration reads for its placeholder, label, hint and icons, by whether it is enabled,
 * invalid and (where an interaction source is given) focused.
 */
interface InteractiveTextFieldColors {

    @Composable
    fun placeholderColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun labelColor(enabled: Boolean, isInvalid: Boolean, activated: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun trailingHintColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun trailingHintColor(enabled: Boolean, isInvalid: Boolean): State<Color>

    @Composable
    fun leadingIconColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun trailingIconColor(enabled: Boolean, isInvalid: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun leadingIconColor(enabled: Boolean, isInvalid: Boolean): State<Color>

    @Composable
    fun trailingIconColor(enabled: Boolean, isInvalid: Boolean): State<Color>
}
