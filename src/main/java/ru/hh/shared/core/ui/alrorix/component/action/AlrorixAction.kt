/*
 * Draws the Alrorix action: a press tracked by an interaction source picks the style, actionColor
 * turns style and mode into a theme icon colour unless the action is disabled, and a padded Box
 * with an optional circle background holds the sized icon and an optional corner badge.
 */
package ru.hh.shared.core.ui.alrorix.component.action

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.badge.AlrorixBadge
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A tappable icon: its colour follows the style (the pressed or hovered style while pressed), the
 * secondary mode takes the style's softer shade, and a disabled action is greyed and takes no clicks.
 */
@Composable
fun AlrorixAction(
    spec: ActionSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so that clickable and the pressed state share one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // A parent that provides LocalEnabled false disables the action even when its spec is enabled.
    val enabled = spec.enabled && LocalEnabled.current
    // A press falls back from pressedStyle to hoveredStyle to style: with only hoveredStyle set, a
    // press shows it.
    val style = if (pressed) spec.pressedStyle ?: spec.hoveredStyle ?: spec.style else spec.style
    val color = if (enabled) actionColor(style, spec.mode) else AlrorixTheme.colors.icon.disabled
    val stateDescription = spec.stateDescription?.asString()
    // The indication is null, so a press shows only through the colour change, without a ripple.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClickLabel = spec.onClickLabel?.asString(),
                role = spec.role,
                onClick = onClick,
            )
            .semantics { stateDescription?.let { this.stateDescription = it } }
            .then(
                if (spec.showBackground) {
                    // Drawn before the padding, so the circle spans the padding too: a 24 dp icon
                    // sits on a 40 dp circle.
                    Modifier.background(AlrorixTheme.colors.background.secondary, CircleShape)
                } else {
                    Modifier
                }
            )
            .padding(ACTION_PADDING),
        contentAlignment = Alignment.Center,
    ) {
        AlrorixIcon(
            src = spec.src,
            modifier = Modifier.size(
                when (spec.iconSize) {
                    ActionSpec.IconSize.Size16 -> 16.dp
                    ActionSpec.IconSize.Size24 -> 24.dp
                }
            ),
            tint = color,
            contentDescription = spec.contentDescription?.asString(),
        )
        // The count the action carries (the resume list's menu, for one) sits on the icon's corner.
        spec.badgeSpec?.let { badge ->
            AlrorixBadge(spec = badge, modifier = Modifier.align(Alignment.TopEnd).testTag(ActionBadgeTestTag))
        }
    }
}

/**
 * Each style maps to its theme icon colour, and the secondary mode takes the style's softer shade;
 * the when has no else, so a new Style must get a branch here.
 */
@Composable
private fun actionColor(style: ActionSpec.Style, mode: ActionSpec.Mode): Color {
    val icon = AlrorixTheme.colors.icon
    val secondary = mode == ActionSpec.Mode.Secondary
    return when (style) {
        ActionSpec.Style.Neutral -> if (secondary) icon.secondary else icon.primary
        ActionSpec.Style.Accent -> if (secondary) icon.accentSecondary else icon.accent
        ActionSpec.Style.Negative -> if (secondary) icon.negativeSecondary else icon.negative
        ActionSpec.Style.Warning -> if (secondary) icon.warningSecondary else icon.warning
        ActionSpec.Style.Special -> if (secondary) icon.specialSecondary else icon.special
        ActionSpec.Style.Contrast -> if (secondary) icon.contrastSecondary else icon.contrast
    }
}

/**
 * Space around the icon, inside any background circle and inside the touch area.
 */
private val ACTION_PADDING = 8.dp

/**
 * Lets UI tests find the badge inside the action.
 */
private const val ActionBadgeTestTag = "alrorix_action__badge"
