/*
 * Wraps one function from button mode and style to a colour. Each accessor calls that function
 * with fixed arguments, and map builds a new instance whose function transforms this one's result.
 * The class is open so that ButtonContentColors can extend it with derived variants.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * One colour for each button mode and style.
 */
@Immutable
open class ButtonVariantColors(internal val pick: (ButtonSpec.Mode, ButtonSpec.Style) -> Color) {

    /**
     * This composes rather than precomputes: the transform runs on each read, so halving the alpha
     * of an opaque pick yields alpha 0.5 for every mode and style.
     */
    fun map(transform: (Color) -> Color): ButtonVariantColors = ButtonVariantColors { mode, style -> transform(pick(mode, style)) }

    /**
     * The accessors are fixed mode and style pairs over pick, fifteen in all, for callers that
     * name a combination directly.
     */
    fun primaryAccent(): Color = pick(ButtonSpec.Mode.Primary, ButtonSpec.Style.Accent)

    fun primaryPositive(): Color = pick(ButtonSpec.Mode.Primary, ButtonSpec.Style.Positive)

    fun primaryNegative(): Color = pick(ButtonSpec.Mode.Primary, ButtonSpec.Style.Negative)

    fun primaryNeutral(): Color = pick(ButtonSpec.Mode.Primary, ButtonSpec.Style.Neutral)

    fun primaryContrast(): Color = pick(ButtonSpec.Mode.Primary, ButtonSpec.Style.Contrast)

    fun secondaryAccent(): Color = pick(ButtonSpec.Mode.Secondary, ButtonSpec.Style.Accent)

    fun secondaryPositive(): Color = pick(ButtonSpec.Mode.Secondary, ButtonSpec.Style.Positive)

    fun secondaryNegative(): Color = pick(ButtonSpec.Mode.Secondary, ButtonSpec.Style.Negative)

    fun secondaryNeutral(): Color = pick(ButtonSpec.Mode.Secondary, ButtonSpec.Style.Neutral)

    fun secondaryContrast(): Color = pick(ButtonSpec.Mode.Secondary, ButtonSpec.Style.Contrast)

    /**
     * The tertiary pairs follow the same pattern, and the colour each returns depends only on
     * pick.
     */
    fun tertiaryAccent(): Color = pick(ButtonSpec.Mode.Tertiary, ButtonSpec.Style.Accent)

    fun tertiaryPositive(): Color = pick(ButtonSpec.Mode.Tertiary, ButtonSpec.Style.Positive)

    fun tertiaryNegative(): Color = pick(ButtonSpec.Mode.Tertiary, ButtonSpec.Style.Negative)

    fun tertiaryNeutral(): Color = pick(ButtonSpec.Mode.Tertiary, ButtonSpec.Style.Neutral)

    fun tertiaryContrast(): Color = pick(ButtonSpec.Mode.Tertiary, ButtonSpec.Style.Contrast)
}
