/*
 * Builds every switch colour once, in the constructor, from the palette's text, border, background
 * and icon tokens, and nothing changes afterwards. Each state colour is either a palette token or
 * one with its alpha replaced by a companion constant, so the palette's own alpha is dropped in
 * those cases. A renderer reads base at rest and the matching containerState field in an
 * interaction state.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The switch's colours (AlrorixTheme.colors.component.switchToggle): the track (container) and the knob (toggle), at
 * rest and in each interaction state. A checked switch is in the accent colour, an unchecked one in the border grey;
 * a disabled one is faded.
 */
@Immutable
class SwitchToggleThemeColors(palette: ColorPalette) {

    val base: Base = Base(
        containerChecked = palette.text.accent,
        containerUnchecked = palette.border.token1,
        toggleChecked = palette.background.primary,
        toggleUnchecked = palette.background.primary,
    )

    /**
     * copy(alpha) sets the alpha rather than multiplying it, so an opaque accent becomes 30%
     * opaque when disabled, 85% when hovered or focused and 70% when pressed. Unchecked pressed is
     * token2 at full opacity. The knob keeps background.primary when hovered but takes
     * background.secondary when pressed or disabled.
     */
    val containerState: ContainerState = ContainerState(
        checkedDisabled = palette.text.accent.copy(alpha = DisabledAlpha),
        checkedHoveredAndFocused = palette.text.accent.copy(alpha = HoveredAlpha),
        checkedPressed = palette.text.accent.copy(alpha = PressedAlpha),
        uncheckedDisabled = palette.border.token0,
        uncheckedHoveredAndfocused = palette.border.token2.copy(alpha = HoveredAlpha),
        uncheckedPressed = palette.border.token2,
        toggleCheckedDisabled = palette.background.secondary,
        toggleCheckedHovered = palette.background.primary,
        toggleCheckedPressed = palette.background.secondary,
        toggleUncheckedDisabled = palette.background.secondary,
        toggleUncheckedHovered = palette.background.primary,
        toggleUncheckedPressed = palette.background.secondary,
    )

    /**
     * Both disabled states share icon.disabled, so a disabled icon looks the same whether the
     * switch is checked or not.
     */
    val iconToggleState: IconToggleState = IconToggleState(
        checkedDisabled = palette.icon.disabled,
        uncheckedDisabled = palette.icon.disabled,
    )

    /**
     * The focus ring of an unchecked switch is the accent at 40% opacity.
     */
    val container: Container = Container(uncheckedfocusedStroke = palette.text.accent.copy(alpha = FocusAlpha))

    @Immutable
    class Base(
        val containerChecked: Color,
        val containerUnchecked: Color,
        val toggleChecked: Color,
        val toggleUnchecked: Color,
    )

    @Immutable
    class ContainerState(
        val checkedDisabled: Color,
        val checkedHoveredAndFocused: Color,
        val checkedPressed: Color,
        val uncheckedDisabled: Color,
        val uncheckedHoveredAndfocused: Color,
        val uncheckedPressed: Color,
        val toggleCheckedDisabled: Color,
        val toggleCheckedHovered: Color,
        val toggleCheckedPressed: Color,
        val toggleUncheckedDisabled: Color,
        val toggleUncheckedHovered: Color,
        val toggleUncheckedPressed: Color,
    )

    @Immutable
    class IconToggleState(val checkedDisabled: Color, val uncheckedDisabled: Color)

    @Immutable
    class Container(val uncheckedfocusedStroke: Color)

    private companion object {
        const val DisabledAlpha = 0.3f
        const val HoveredAlpha = 0.85f
        const val PressedAlpha = 0.7f
        const val FocusAlpha = 0.4f
    }
}
