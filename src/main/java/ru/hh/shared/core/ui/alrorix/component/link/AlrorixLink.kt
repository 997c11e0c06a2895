/*
 * Draws a one-row text link with an optional 16 dp icon after the text. The enabled flag, the
 * interaction source and the style's colours are read first; together they give one interaction
 * state, and both the text colour and the icon tint are picked from that same state, so they
 * change together. The clickable modifier shares the interaction source, so its presses feed that
 * state.
 */
package ru.hh.shared.core.ui.alrorix.component.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource

/**
 * A text link in its style's colours (LinkStyles), lighter while hovered or pressed; a disabled link
 * is grey and takes no clicks.
 */
@Composable
fun AlrorixLink(
    spec: LinkSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The spec's flag and the LocalEnabled ancestor value must both be true, so a link inside a
    // disabled component is disabled even when its own spec says it is enabled.
    val enabled = spec.isEnabled && LocalEnabled.current
    val interactionSource = rememberInteractionSource()
    val colors = LinkStyles.getColorsFromSpec(spec)
    val state = interactionSource.interactionStateOf(enabled = enabled, hovered = true, focusable = false)
    val color = LinkStyles.getTextColor(colors, state)
    // Indication is null, so no ripple is drawn; the vertical padding depends on the typography,
    // and the click target covers the text and the icon.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(vertical = LinkStyles.getVerticalPadding(spec.typography))
            .testTag(LinkTags.Link),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(
            text = spec.text.asString(),
            style = spec.typography.toTextStyle().copy(color = color),
        )
        // With no icon, the row holds only the text; with one, it sits 4 dp after the text.
        spec.icon?.let {
            AlrorixIcon(
                src = it,
                modifier = Modifier.size(16.dp).testTag(LinkTags.Icon),
                tint = LinkStyles.getIconColor(colors, state),
            )
        }
    }
}
