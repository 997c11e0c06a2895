/*
 * Collects the switch toggle's colors from AlrorixTheme into one flat immutable value, with one
 * field for each combination of part (container, toggle, icon), checked state and interaction
 * state. The companion's create reads the theme's switchToggle group inside composition. It copies
 * the base, containerState, iconToggleState and container subgroups into those fields, so callers
 * pick a color by field name instead of walking the theme tree.
 */
package ru.hh.shared.core.ui.alrorix.component.switch_toggle.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Immutable
internal data class SwitchColors(
    val containerChecked: Color,
    val containerUnchecked: Color,
    val toggleChecked: Color,
    val toggleUnchecked: Color,
    val containerCheckedDisabled: Color,
    val containerCheckedHovered: Color,
    val containerCheckedPressed: Color,
    val containerUncheckedDisabled: Color,
    val containerUncheckedHovered: Color,
    val containerUncheckedPressed: Color,
    val toggleCheckedDisabled: Color,
    val toggleCheckedHovered: Color,
    val toggleCheckedPressed: Color,
    val toggleUncheckedDisabled: Color,
    val toggleUncheckedHovered: Color,
    val toggleUncheckedPressed: Color,
    val iconToggleCheckedDisabled: Color,
    val iconToggleUncheckedDisabled: Color,
    val containerFocusedStroke: Color,
) {

    companion object {

        /**
         * Only reads theme values and emits no UI, so it is read-only, but it still has to be
         * called from composition to resolve AlrorixTheme.
         */
        @Composable
        @ReadOnlyComposable
        fun create(): SwitchColors = with(AlrorixTheme.colors.component.switchToggle) {
            // Hovered fields take the theme's hovered-and-focused values, and the toggle state
            // colors come from containerState. Icon colors exist only for the disabled states, and
            // the one focus stroke is the container's unchecked focused stroke for both checked
            // states.
            SwitchColors(
                containerChecked = base.containerChecked,
                containerUnchecked = base.containerUnchecked,
                toggleChecked = base.toggleChecked,
                toggleUnchecked = base.toggleUnchecked,
                containerCheckedDisabled = containerState.checkedDisabled,
                containerCheckedHovered = containerState.checkedHoveredAndFocused,
                containerCheckedPressed = containerState.checkedPressed,
                containerUncheckedDisabled = containerState.uncheckedDisabled,
                containerUncheckedHovered = containerState.uncheckedHoveredAndfocused,
                containerUncheckedPressed = containerState.uncheckedPressed,
                toggleCheckedDisabled = containerState.toggleCheckedDisabled,
                toggleCheckedHovered = containerState.toggleCheckedHovered,
                toggleCheckedPressed = containerState.toggleCheckedPressed,
                toggleUncheckedDisabled = containerState.toggleUncheckedDisabled,
                toggleUncheckedHovered = containerState.toggleUncheckedHovered,
                toggleUncheckedPressed = containerState.toggleUncheckedPressed,
                iconToggleCheckedDisabled = iconToggleState.checkedDisabled,
                iconToggleUncheckedDisabled = iconToggleState.uncheckedDisabled,
                containerFocusedStroke = container.uncheckedfocusedStroke,
            )
        }
    }
}
