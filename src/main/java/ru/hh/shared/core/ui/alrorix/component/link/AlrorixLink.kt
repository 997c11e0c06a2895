package ru.hh.shared.core.ui.alrorix.component.link

import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A text link in its style's colour, dimmed while pressed; a disabled link is grey and takes no
 * clicks.
 */
@Composable
fun AlrorixLink(
    spec: LinkSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = spec.isEnabled && LocalEnabled.current
    val interactionSource = rememberInteractionSource()
    val isPressed by interactionSource.collectIsPressedAsState()
    val color = linkColor(spec.style, enabled).let { if (isPressed) it.copy(alpha = PressedAlpha) else it }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(vertical = 4.dp)
            .testTag(LinkTags.Link),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(
            text = spec.text.asString(),
            style = spec.typography.toTextStyle().copy(color = color),
        )
        spec.icon?.let {
            AlrorixIcon(
                src = it,
                modifier = Modifier.size(16.dp).testTag(LinkTags.Icon),
                tint = color,
            )
        }
    }
}

@Composable
@ReadOnlyComposable
private fun linkColor(style: LinkSpec.Style, enabled: Boolean): Color {
    val colors = AlrorixTheme.colors
    if (!enabled) return colors.text.tertiary
    return when (style) {
        LinkSpec.Style.Neutral -> colors.text.primary
        LinkSpec.Style.Accent -> colors.text.accent
        LinkSpec.Style.Positive -> colors.text.positive
        LinkSpec.Style.Warning -> colors.text.warning
        LinkSpec.Style.Negative -> colors.text.negative
        // Contrast links lie on dark surfaces, so they take the light background's colour.
        LinkSpec.Style.Contrast -> colors.background.primary
    }
}

private const val PressedAlpha = 0.6f
