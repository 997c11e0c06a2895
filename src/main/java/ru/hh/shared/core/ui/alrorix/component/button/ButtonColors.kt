/*
 * Holds every colour one button style and mode needs. It picks the label colour from the
 * interaction state, and the icon and the postfix reuse that same pick.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * The colours of one button style and mode (see ButtonStyles.getColorsFromSpec).
 */
@Immutable
data class ButtonColors(
    val backgroundColor: Color,
    val contentColor: Color,
    val subtitleColor: Color,
    val pressedContentColor: Color,
    val pressedSubtitleColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
    val loaderBackgroundColor: Color,
    val loaderContentColor: Color,
    val loaderPressedBackgroundColor: Color,
    val loaderPressedContentColor: Color,
    val focusedBorderColor: Color,
) {

    /**
     * This is an alias of loaderContentColor.
     */
    val loaderColor: Color
        get() = loaderContentColor

    /**
     * The label's colour in the given state; the icon and the postfix take the same.
     */
    fun textColor(state: ComponentInteractionState): Color = when (state) {
        // Disabled is checked first. Both pressed states get pressedContentColor; every other
        // state, such as a hover without a press, gets contentColor.
        ComponentInteractionState.Disabled -> disabledContentColor
        ComponentInteractionState.Pressed, ComponentInteractionState.HoveredPressed -> pressedContentColor
        else -> contentColor
    }

    /**
     * Giving the icon or the postfix its own colour means changing these two methods, not
     * textColor.
     */
    fun iconColor(state: ComponentInteractionState): Color = textColor(state)

    fun postfixColor(state: ComponentInteractionState): Color = textColor(state)
}
