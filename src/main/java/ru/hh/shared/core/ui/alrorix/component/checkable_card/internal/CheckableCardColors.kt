/*
 * Holds the three colour sets a checkable card draws with and turns a checked flag, a mode and an
 * interaction state into one colour. AlrorixCheckableCard builds it once per palette through from
 * and hands it to CheckableCardStyles.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card.internal

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.resolveBackgroundColor
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.resolveBorderColor
import ui.theme2.ColorPalette

/**
 * Colours of CheckableCard: the primary background, the neutral border and the accent one of a
 * checked card.
 */
@Immutable
internal data class CheckableCardColors(
    val background: BackgroundColors,
    val border: BorderColors,
    val checkedBorder: BorderColors,
) {

    /** A checked radio card shows no press: a tap on it changes nothing. */
    fun backgroundColor(checked: Boolean, mode: CheckableCardSpec.Mode, state: ComponentInteractionState): Color =
        if (checked && mode == CheckableCardSpec.Mode.Radio && state == ComponentInteractionState.Pressed) {
            // For example, a checked radio card that is pressed keeps the resting primary
            // background instead of its pressed tint. Every other case is resolved by state.
            background.value
        } else {
            background.resolveBackgroundColor(state)
        }

    /**
     * Checked cards use the accent border set and unchecked ones the primary set. The state then
     * picks the colour within that set.
     */
    fun getBorderColor(checked: Boolean, state: ComponentInteractionState): Color =
        (if (checked) checkedBorder else border).resolveBorderColor(state)

    fun getDefaultBorderColor(): Color = border.value

    companion object {
        fun from(allColors: ColorPalette) = CheckableCardColors(
            background = BackgroundColors.forPrimary(allColors),
            border = BorderColors.forPrimary(allColors),
            checkedBorder = BorderColors.forAccent(allColors),
        )
    }
}
