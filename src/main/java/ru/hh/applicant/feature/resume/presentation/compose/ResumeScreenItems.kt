/*
 * Adds the resume screen's sections to a lazy grid as LazyGridScope extensions, each one a single
 * full-line item with a fixed or model-given key. The header puts the avatar and title in a row.
 * Statistics and all-time views are skipped when their state is null. The visibility card is
 * clickable only while its cell is enabled, and the renewal card picks its button by state. The
 * caller sets the order of the sections by the order of its calls.
 */
package ru.hh.applicant.feature.resume.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cells.CellModel
import dravibex.AllTimeViewsUiState
import dravibex.ResumeHeaderUiState
import dravibex.ResumeRenewalUiState
import dravibex.ResumeVisibilityUiState
import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/** The resume screen's items: each takes the grid's whole line. */
private fun LazyGridScope.fullLineItem(key: String, content: @Composable () -> Unit) {
    // maxLineSpan makes the item as wide as the grid's line whatever the column count. Keys must
    // be unique within the grid, as lazy layouts require.
    item(key = key, span = { GridItemSpan(maxLineSpan) }) { content() }
}

/** The avatar and the resume's title. */
fun LazyGridScope.header(uiState: ResumeHeaderUiState) {
    fullLineItem("resume_header") {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("resume_header"),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResumeAvatar(uiState.avatarSpec)
            AlrorixTitle(spec = uiState.resumeTitleSpec)
        }
    }
}

/** The resume's statistics, when there are any. */
fun LazyGridScope.resumeStatistics(statistics: CellModel?, paddingValues: PaddingValues) {
    // A null model adds no item at all, so no empty slot or padding is left.
    statistics ?: return
    // The key comes from the cell model, so it must differ from the fixed keys used by the other
    // sections.
    fullLineItem(statistics.key) { statistics.Content(Modifier.padding(paddingValues)) }
}

/** The card of the resume's views over all time, when they are known. */
fun LazyGridScope.allTime(uiState: AllTimeViewsUiState?, onClick: () -> Unit) {
    uiState ?: return
    fullLineItem("resume_all_time_views") {
        ResumeAllTimeViewsCard(uiState = uiState, onClick = onClick, modifier = Modifier.padding(top = 12.dp))
    }
}

/** Who sees the resume; a click opens its visibility settings. */
fun LazyGridScope.resumeVisibility(uiState: ResumeVisibilityUiState, onClick: () -> Unit) {
    fullLineItem("resume_visibility") {
        // takeIf yields null when the cell is disabled, so the card gets no click handler at all.
        AlrorixCardBySpec(
            spec = uiState.cardSpec,
            modifier = Modifier.padding(top = 12.dp).testTag("resume_visibility"),
            onClick = onClick.takeIf { uiState.cellSpec.isEnabled },
        ) {
            AlrorixCell(spec = uiState.cellSpec)
        }
    }
}

/** The resume's renewal, with the button that turns it on where the state has one. */
fun LazyGridScope.resumeRenewal(uiState: ResumeRenewalUiState, onClick: (ResumeRenewalUiState) -> Unit) {
    fullLineItem("resume_renewal") {
        // The card spec comes from ResumeRenewalUiState itself and is the same for every state;
        // only the cell and the button vary.
        AlrorixCardBySpec(
            spec = ResumeRenewalUiState.cardSpec,
            modifier = Modifier.padding(top = 12.dp).testTag("resume_renewal"),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AlrorixCell(spec = uiState.cellSpec)
                // The when has no else, so it covers all three states: both renewal states carry a
                // button and the enabled auto-renewal has none.
                val buttonSpec = when (uiState) {
                    is ResumeRenewalUiState.AutoRenewal -> uiState.buttonSpec
                    is ResumeRenewalUiState.Renewal -> uiState.buttonSpec
                    is ResumeRenewalUiState.AutoRenewalEnabled -> null
                }
                // The click passes the whole state back, so the caller can tell which kind of
                // renewal was asked for.
                buttonSpec?.let { spec ->
                    AlrorixButton(spec = spec, onClick = { onClick(uiState) }, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/** The avatar drawn as a round plate of its size. */
@Composable
private fun ResumeAvatar(spec: BaseAvatarSpec) {
    // A hidden avatar draws nothing and leaves no space in the header row.
    if (!spec.isVisible()) return
    // spec.size.dp is a number that the second .dp turns into Dp, so a size of 48 gives a 48 dp
    // filled circle in the theme's colour.
    Box(
        modifier = Modifier
            .size(spec.size.dp.dp)
            .background(AlrorixTheme.colors.background.token3, CircleShape)
    )
}
