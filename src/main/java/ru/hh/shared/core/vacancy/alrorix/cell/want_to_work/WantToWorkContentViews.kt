/*
 * Draws the two kinds of WantToWorkContent as a full-width column with 16 dp padding. Each
 * composable calls onShown from a LaunchedEffect keyed on Unit. The offer is always clickable and
 * uses the accent style. The orders view follows its enabled flag for both the click and the
 * title's colour, and adds a status line below the title.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.want_to_work

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The offer to place an order: a clickable title, reported once as shown. */
@Composable
internal fun WantToWorkNoOrderContent(
    state: WantToWorkContent.NoOrder,
    onClick: () -> Unit,
    onShown: () -> Unit,
) {
    // The Unit key means a new state on recomposition does not call onShown again. Leaving
    // composition and entering it again does call it again.
    LaunchedEffect(Unit) { onShown() }
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        AlrorixText(spec = MTextSpec(state.title, AlrorixTextTypography.SubtitleSemibold2, MTextSpec.Style.Accent))
    }
}

/** The orders placed: title and status; clickable only when enabled. */
@Composable
internal fun WantToWorkOrdersContent(
    state: WantToWorkContent.Orders,
    onClick: () -> Unit,
    onShown: () -> Unit,
) {
    // Same one-shot report as the offer view: later recompositions with a changed state do not
    // call onShown again.
    LaunchedEffect(Unit) { onShown() }
    // Tertiary matches the clickable(enabled = false) below, so a disabled title looks inactive as
    // well as ignoring taps.
    val style = if (state.enabled) MTextSpec.Style.Primary else MTextSpec.Style.Tertiary
    Column(modifier = Modifier.fillMaxWidth().clickable(enabled = state.enabled, onClick = onClick).padding(16.dp)) {
        AlrorixText(spec = MTextSpec(state.title, AlrorixTextTypography.SubtitleSemibold2, style))
        // When status is null, the column holds only the title.
        state.status?.let {
            AlrorixText(spec = MTextSpec(it, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
        }
    }
}
