/*
 * Holds the colors of a selectable component and picks text, postfix, indicator and focus-stroke
 * colors; only unselected text varies with the interaction state.
 */
package colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Immutable
data class SecondaryColors(
    private val focusedStroke: Color,
    private val selectedText: Color,
    private val unselectedText: Color,
    private val unselectedHoveredText: Color,
    private val unselectedPressedText: Color,
    private val selectedPostfixText: Color,
    private val unselectedPostfixText: Color,
    private val indicatorSelected: Color
) {

    fun getFocusedStrokeColor(): Color {
        return focusedStroke
    }

    fun getIndicatorColor(): Color {
        return indicatorSelected
    }

    fun getTextColor(
        state: ComponentInteractionState,
        selected: Boolean
    ): Color {
        // Selected text ignores the state, and unselected text changes only on Hovered and
        // Pressed, so Focused and HoveredPressed both get unselectedText.
        return if (selected) {
            selectedText
        } else {
            when (state) {
                ComponentInteractionState.Hovered -> unselectedHoveredText
                ComponentInteractionState.Pressed -> unselectedPressedText
                else -> unselectedText
            }
        }
    }

    fun getPostfixTextColor(selected: Boolean): Color {
        return if (selected) selectedPostfixText else unselectedPostfixText
    }
}
