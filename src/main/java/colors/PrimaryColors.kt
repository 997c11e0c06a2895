/*
 * Holds the palette of a selectable component and picks background, text, postfix text and
 * focus-stroke colors. Background depends on both the selected flag and the interaction state,
 * while text and postfix colors depend only on selection.
 */
package colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Immutable
data class PrimaryColors(
    private val focusedStroke: Color,
    private val selectedText: Color,
    private val unselectedText: Color,
    private val selectedPostfixText: Color,
    private val unselectedPostfixText: Color,
    private val selectedBackground: Color,
    private val selectedFocusedBackground: Color,
    private val unselectedBackground: Color,
    private val unselectedHoveredBackground: Color,
    private val unselectedPressedBackground: Color,
    private val unselectedFocusedBackground: Color
) {

    fun getBackgroundColor(
        selected: Boolean,
        state: ComponentInteractionState
    ): Color {
        // A selected component only tells Focused apart; every other state, including Hovered and
        // Pressed, uses selectedBackground.
        return if (selected) {
            when (state) {
                ComponentInteractionState.Focused -> selectedFocusedBackground
                else -> selectedBackground
            }
        } else {
            when (state) {
                ComponentInteractionState.Focused -> unselectedFocusedBackground
                ComponentInteractionState.Hovered -> unselectedHoveredBackground
                // HoveredPressed shares the pressed color, and any state not listed falls back to
                // unselectedBackground.
                ComponentInteractionState.Pressed, ComponentInteractionState.HoveredPressed -> unselectedPressedBackground
                else -> unselectedBackground
            }
        }
    }

    fun getFocusedStrokeColor(): Color {
        return focusedStroke
    }

    fun getTextColor(selected: Boolean): Color {
        return if (selected) selectedText else unselectedText
    }

    fun getPostfixTextColor(selected: Boolean): Color {
        return if (selected) selectedPostfixText else unselectedPostfixText
    }
}
