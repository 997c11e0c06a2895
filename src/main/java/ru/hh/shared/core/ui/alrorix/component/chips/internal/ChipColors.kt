/*
 * Holds a chip's whole palette and picks one color per part from the chip's checked flag and its
 * ComponentInteractionState. A caller passes both values to getBackground, getIcon, getTextColor
 * or getPostfixTextColor, and each returns one of the private constructor colors. The action
 * colors are reached separately through colorFor as an ActionColorProvider, and that lookup
 * ignores the checked flag. The action colors default to the chip's focus stroke and unchecked
 * icon colors, so a caller sets them only when the action should look different. Equality, hashing
 * and toString cover all thirty-five constructor colors, so two palettes built from equal values
 * compare equal.
 */
package ru.hh.shared.core.ui.alrorix.component.chips.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.action.ActionColorProvider
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

@Immutable
internal class ChipColors(
    val focusedStroke: Color,
    private val checkedText: Color,
    private val checkedHoveredText: Color,
    private val checkedPressedText: Color,
    private val checkedDisabledText: Color,
    private val uncheckedText: Color,
    private val uncheckedHoveredText: Color,
    private val uncheckedPressedText: Color,
    private val uncheckedDisabledText: Color,
    private val checkedPostfixText: Color,
    private val checkedDisabledPostfixText: Color,
    private val uncheckedPostfixText: Color,
    private val uncheckedDisabledPostfixText: Color,
    private val checkedIcon: Color,
    private val checkedHoveredIcon: Color,
    private val checkedPressedIcon: Color,
    private val checkedDisabledIcon: Color,
    private val uncheckedIcon: Color,
    private val uncheckedHoveredIcon: Color,
    private val uncheckedPressedIcon: Color,
    private val uncheckedDisabledIcon: Color,
    private val checkedBackground: Color,
    private val checkedHoveredBackground: Color,
    private val checkedPressedBackground: Color,
    private val checkedDisabledBackground: Color,
    private val uncheckedBackground: Color,
    private val uncheckedHoveredBackground: Color,
    private val uncheckedPressedBackground: Color,
    private val uncheckedDisabledBackground: Color,
    // action
    val actionFocusedStroke: Color = focusedStroke,
    val actionIcon: Color = uncheckedIcon,
    val actionHoveredIcon: Color = uncheckedHoveredIcon,
    val actionPressedIcon: Color = uncheckedPressedIcon,
    val actionDisabledIcon: Color = uncheckedDisabledIcon,
    val actionFocusedIcon: Color = uncheckedHoveredIcon
) : ActionColorProvider {

    // Picks the chip fill in two steps: the checked flag chooses a group of four colors, then the
    // state chooses within that group. Any state not listed, Focused among them, falls to the base
    // color. For example, getBackground(true, Focused) returns checkedBackground.
    fun getBackground(checked: Boolean, state: ComponentInteractionState) = if (checked) {
        when (state) {
            ComponentInteractionState.Disabled -> checkedDisabledBackground
            ComponentInteractionState.Hovered -> checkedHoveredBackground
            // Pressed and HoveredPressed share one color, so a press looks the same whether or not
            // the pointer is also hovering.
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> checkedPressedBackground
            else -> checkedBackground
        }
    } else {
        // Uses the same state mapping as the checked branch, drawn from the unchecked colors; if a
        // state gets its own color, both branches need it.
        when (state) {
            ComponentInteractionState.Disabled -> uncheckedDisabledBackground
            ComponentInteractionState.Hovered -> uncheckedHoveredBackground
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> uncheckedPressedBackground
            else -> uncheckedBackground
        }
    }

    // Uses exactly the same mapping as getBackground, so fill and icon always come from matching
    // slots. For example, (false, Hovered) gives uncheckedHoveredIcon next to
    // uncheckedHoveredBackground.
    fun getIcon(checked: Boolean, state: ComponentInteractionState) = if (checked) {
        when (state) {
            ComponentInteractionState.Disabled -> checkedDisabledIcon
            ComponentInteractionState.Hovered -> checkedHoveredIcon
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> checkedPressedIcon
            else -> checkedIcon
        }
    } else {
        when (state) {
            ComponentInteractionState.Disabled -> uncheckedDisabledIcon
            ComponentInteractionState.Hovered -> uncheckedHoveredIcon
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> uncheckedPressedIcon
            else -> uncheckedIcon
        }
    }

    // Label color with the same branches again; Focused has no text slot of its own and falls to
    // checkedText or uncheckedText.
    fun getTextColor(checked: Boolean, state: ComponentInteractionState) = if (checked) {
        when (state) {
            ComponentInteractionState.Disabled -> checkedDisabledText
            ComponentInteractionState.Hovered -> checkedHoveredText
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> checkedPressedText
            else -> checkedText
        }
    } else {
        when (state) {
            ComponentInteractionState.Disabled -> uncheckedDisabledText
            ComponentInteractionState.Hovered -> uncheckedHoveredText
            ComponentInteractionState.Pressed,
            ComponentInteractionState.HoveredPressed -> uncheckedPressedText
            else -> uncheckedText
        }
    }

    // Postfix text tells only Disabled apart from every other state, so hover and press leave it
    // unchanged. For example, (true, Pressed) returns checkedPostfixText.
    fun getPostfixTextColor(checked: Boolean, state: ComponentInteractionState) = if (checked) {
        if (state == ComponentInteractionState.Disabled) checkedDisabledPostfixText else checkedPostfixText
    } else {
        if (state == ComponentInteractionState.Disabled) uncheckedDisabledPostfixText else uncheckedPostfixText
    }

    // Unlike the chip getters, this has its own Focused branch. With default arguments, that
    // branch returns uncheckedHoveredIcon, the same color as Hovered. The checked flag is not
    // consulted, so the action looks the same on checked and unchecked chips.
    override fun colorFor(state: ComponentInteractionState) = when (state) {
        ComponentInteractionState.Disabled -> actionDisabledIcon
        ComponentInteractionState.Hovered -> actionHoveredIcon
        ComponentInteractionState.Pressed,
        ComponentInteractionState.HoveredPressed -> actionPressedIcon
        ComponentInteractionState.Focused -> actionFocusedIcon
        else -> actionIcon
    }

    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut that skips the field-by-field comparison.
        if (this === other) {
            return true
        }
        // The class is final, so this test only rejects null and unrelated types.
        if (other !is ChipColors) {
            return false
        }

        // Private colors are compared too, so palettes built separately from the same values are
        // equal. Action colors are compared as stored values, so a defaulted actionIcon equals one
        // passed explicitly with the same color.
        return focusedStroke == other.focusedStroke &&
            checkedText == other.checkedText &&
            checkedHoveredText == other.checkedHoveredText &&
            checkedPressedText == other.checkedPressedText &&
            checkedDisabledText == other.checkedDisabledText &&
            uncheckedText == other.uncheckedText &&
            uncheckedHoveredText == other.uncheckedHoveredText &&
            uncheckedPressedText == other.uncheckedPressedText &&
            uncheckedDisabledText == other.uncheckedDisabledText &&
            checkedPostfixText == other.checkedPostfixText &&
            checkedDisabledPostfixText == other.checkedDisabledPostfixText &&
            uncheckedPostfixText == other.uncheckedPostfixText &&
            uncheckedDisabledPostfixText == other.uncheckedDisabledPostfixText &&
            checkedIcon == other.checkedIcon &&
            checkedHoveredIcon == other.checkedHoveredIcon &&
            checkedPressedIcon == other.checkedPressedIcon &&
            checkedDisabledIcon == other.checkedDisabledIcon &&
            uncheckedIcon == other.uncheckedIcon &&
            uncheckedHoveredIcon == other.uncheckedHoveredIcon &&
            uncheckedPressedIcon == other.uncheckedPressedIcon &&
            uncheckedDisabledIcon == other.uncheckedDisabledIcon &&
            checkedBackground == other.checkedBackground &&
            checkedHoveredBackground == other.checkedHoveredBackground &&
            checkedPressedBackground == other.checkedPressedBackground &&
            checkedDisabledBackground == other.checkedDisabledBackground &&
            uncheckedBackground == other.uncheckedBackground &&
            uncheckedHoveredBackground == other.uncheckedHoveredBackground &&
            uncheckedPressedBackground == other.uncheckedPressedBackground &&
            uncheckedDisabledBackground == other.uncheckedDisabledBackground &&
            actionFocusedStroke == other.actionFocusedStroke &&
            actionIcon == other.actionIcon &&
            actionHoveredIcon == other.actionHoveredIcon &&
            actionPressedIcon == other.actionPressedIcon &&
            actionDisabledIcon == other.actionDisabledIcon &&
            actionFocusedIcon == other.actionFocusedIcon
    }

    // Folds every field in the same order as equals, using the multiply-by-31 scheme; Int overflow
    // just wraps around. Keeping this field list identical to the one in equals keeps equal
    // palettes at equal hashes.
    override fun hashCode(): Int {
        var result = focusedStroke.hashCode()
        result = 31 * result + checkedText.hashCode()
        result = 31 * result + checkedHoveredText.hashCode()
        result = 31 * result + checkedPressedText.hashCode()
        result = 31 * result + checkedDisabledText.hashCode()
        result = 31 * result + uncheckedText.hashCode()
        result = 31 * result + uncheckedHoveredText.hashCode()
        result = 31 * result + uncheckedPressedText.hashCode()
        result = 31 * result + uncheckedDisabledText.hashCode()
        result = 31 * result + checkedPostfixText.hashCode()
        result = 31 * result + checkedDisabledPostfixText.hashCode()
        result = 31 * result + uncheckedPostfixText.hashCode()
        result = 31 * result + uncheckedDisabledPostfixText.hashCode()
        result = 31 * result + checkedIcon.hashCode()
        result = 31 * result + checkedHoveredIcon.hashCode()
        result = 31 * result + checkedPressedIcon.hashCode()
        result = 31 * result + checkedDisabledIcon.hashCode()
        result = 31 * result + uncheckedIcon.hashCode()
        result = 31 * result + uncheckedHoveredIcon.hashCode()
        result = 31 * result + uncheckedPressedIcon.hashCode()
        result = 31 * result + uncheckedDisabledIcon.hashCode()
        result = 31 * result + checkedBackground.hashCode()
        result = 31 * result + checkedHoveredBackground.hashCode()
        result = 31 * result + checkedPressedBackground.hashCode()
        result = 31 * result + checkedDisabledBackground.hashCode()
        result = 31 * result + uncheckedBackground.hashCode()
        result = 31 * result + uncheckedHoveredBackground.hashCode()
        result = 31 * result + uncheckedPressedBackground.hashCode()
        result = 31 * result + uncheckedDisabledBackground.hashCode()
        result = 31 * result + actionFocusedStroke.hashCode()
        result = 31 * result + actionIcon.hashCode()
        result = 31 * result + actionHoveredIcon.hashCode()
        result = 31 * result + actionPressedIcon.hashCode()
        result = 31 * result + actionDisabledIcon.hashCode()
        result = 31 * result + actionFocusedIcon.hashCode()
        return result
    }

    // Prints every color, private ones included, so the hidden fields appear in logs and debugger
    // output.
    override fun toString(): String {
        return "ChipColors(" +
            "focusedStroke=$focusedStroke, " +
            "checkedText=$checkedText, " +
            "checkedHoveredText=$checkedHoveredText, " +
            "checkedPressedText=$checkedPressedText, " +
            "checkedDisabledText=$checkedDisabledText, " +
            "uncheckedText=$uncheckedText, " +
            "uncheckedHoveredText=$uncheckedHoveredText, " +
            "uncheckedPressedText=$uncheckedPressedText, " +
            "uncheckedDisabledText=$uncheckedDisabledText, " +
            "checkedPostfixText=$checkedPostfixText, " +
            "checkedDisabledPostfixText=$checkedDisabledPostfixText, " +
            "uncheckedPostfixText=$uncheckedPostfixText, " +
            "uncheckedDisabledPostfixText=$uncheckedDisabledPostfixText, " +
            "checkedIcon=$checkedIcon, " +
            "checkedHoveredIcon=$checkedHoveredIcon, " +
            "checkedPressedIcon=$checkedPressedIcon, " +
            "checkedDisabledIcon=$checkedDisabledIcon, " +
            "uncheckedIcon=$uncheckedIcon, " +
            "uncheckedHoveredIcon=$uncheckedHoveredIcon, " +
            "uncheckedPressedIcon=$uncheckedPressedIcon, " +
            "uncheckedDisabledIcon=$uncheckedDisabledIcon, " +
            "checkedBackground=$checkedBackground, " +
            "checkedHoveredBackground=$checkedHoveredBackground, " +
            "checkedPressedBackground=$checkedPressedBackground, " +
            "checkedDisabledBackground=$checkedDisabledBackground, " +
            "uncheckedBackground=$uncheckedBackground, " +
            "uncheckedHoveredBackground=$uncheckedHoveredBackground, " +
            "uncheckedPressedBackground=$uncheckedPressedBackground, " +
            "uncheckedDisabledBackground=$uncheckedDisabledBackground, " +
            "actionFocusedStroke=$actionFocusedStroke, " +
            "actionIcon=$actionIcon, " +
            "actionHoveredIcon=$actionHoveredIcon, " +
            "actionPressedIcon=$actionPressedIcon, " +
            "actionDisabledIcon=$actionDisabledIcon, " +
            "actionFocusedIcon=$actionFocusedIcon)"
    }
}
