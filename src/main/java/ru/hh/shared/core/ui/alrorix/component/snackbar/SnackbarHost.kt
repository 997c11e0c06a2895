/*
 * Lays a snackbar over a screen and draws it. SnackbarHost reads the host state's current
 * snackbar, which recomposes it when a snackbar appears or goes, and places it at the top or
 * bottom edge. AlrorixSnackbar draws the icon, text and action; a tap on the action goes back to
 * the host state, which reports it and hides the snackbar.
 */
package ru.hh.shared.core.ui.alrorix.component.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Draws [content], and over it the host's current snackbar at its edge.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier) {
        // The content is drawn first, so the snackbar lies over it.
        content()
        // Without a current snackbar the lambda returns here, and only the content is drawn.
        val appearance = hostState.currentSnackbar ?: return@Box
        // Fills the host with a 16dp inset, so the snackbar sits 16dp from the edge and from the
        // sides.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Box(
                modifier = Modifier.align(
                    when (appearance.align) {
                        SnackbarAlign.Top -> Alignment.TopCenter
                        SnackbarAlign.Bottom -> Alignment.BottomCenter
                    }
                ),
            ) {
                // The host state's onActionClick emits ActionClick and then dismisses, which ends
                // the waiting showSnackbar.
                AlrorixSnackbar(appearance, onActionClick = hostState::onActionClick)
            }
        }
    }
}

/**
 * A snackbar: its icon, text and action in light colours on a dark rounded plate.
 */
@Composable
fun AlrorixSnackbar(
    appearance: SnackbarAppearance,
    modifier: Modifier = Modifier,
    onActionClick: (SnackbarAction) -> Unit = {},
) {
    val colors = AlrorixTheme.colors
    // The colours are swapped: the plate takes the primary text colour and the text takes the
    // primary background colour.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.text.primary, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag(SnackbarTags.Snackbar),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        appearance.spec.addon?.let { addon ->
            AlrorixIcon(
                src = addon.icon,
                modifier = Modifier.size(24.dp),
                tint = when (addon.tint) {
                    // A neutral icon shares the text's colour.
                    SnackbarIconAddonTint.Neutral -> colors.background.primary
                    SnackbarIconAddonTint.Positive -> colors.text.positive
                    SnackbarIconAddonTint.Negative -> colors.text.negative
                },
            )
        }
        // weight(1f) gives the text all the width the icon and action leave, which pushes the
        // action to the end.
        BasicText(
            text = appearance.spec.text.asString(),
            style = AlrorixTextTypography.LabelRegular3.toTextStyle().copy(color = colors.background.primary),
            modifier = Modifier.weight(1f).testTag(SnackbarTags.Text),
        )
        appearance.spec.action?.let { action ->
            BasicText(
                text = action.text.asString(),
                style = AlrorixTextTypography.LabelRegular3.toTextStyle().copy(color = colors.text.positive),
                modifier = Modifier.clickable { onActionClick(action) }.testTag(SnackbarTags.Action),
            )
        }
    }
}
