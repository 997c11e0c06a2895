/*
 * Adds the loaded state's rows to a lazy grid: a fixed profile row, an optional gartaTra row and
 * one row per resume card. Every row spans maxLineSpan, so it fills its line whatever the grid's
 * column count. Card clicks are passed on to the matching ResumeListActions calls.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resumelist.state.ResumeListState
import dravibex.ResumeListActions
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell

/**
 * The rows of the loaded list: the profile card, the job search status card and one card per
 * resume, each across the whole grid.
 */
fun LazyGridScope.resumeListItems(
    uiState: ResumeListState.Content,
    callbacks: ResumeListActions,
) {
    // One padding is shared by all rows: 16 dp at the sides and 6 dp above and below, so
    // neighbouring rows sit 12 dp apart.
    val rowModifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
    item(key = "profile", span = { GridItemSpan(maxLineSpan) }) {
        ProfileEntryPointCard(
            uiModel = uiState.profileEntryPointCardUiModel,
            onCorrectButtonClick = callbacks::onOpenResumeEditor,
            onProfileCardClick = callbacks::onOpenResumeSettings,
            modifier = rowModifier,
        )
    }
    // Added only when the model is non-null; a tap on it calls onOpenGartaTra.
    uiState.gartaTraCardUiModel?.let { gartaTra ->
        item(key = "garta_tra", span = { GridItemSpan(maxLineSpan) }) {
            AlrorixCardBySpecV1(spec = gartaTra.cardSpec, modifier = rowModifier, onClick = callbacks::onOpenGartaTra) {
                AlrorixCell(gartaTra.cellSpec)
            }
        }
    }
    // The lazy grid throws on duplicate keys, so resume ids must be unique and must differ from
    // "profile" and "garta_tra". A tap on auto-renewal is sent as a RaiseInSearch button with the
    // id it is given.
    items(uiState.resumeListCards, key = { it.resumeId }, span = { GridItemSpan(maxLineSpan) }) { card ->
        ResumeListCard(
            uiModel = card,
            onCardClick = { callbacks.onResumeDelete(card.resumeId) },
            onAutoRenewalClick = { resumeId -> callbacks.onButtonClick(ResumeListButtonType.RaiseInSearch(resumeId)) },
            onAutoRenewalShown = callbacks::onAutoRenewalShown,
            onResumeButtonClick = callbacks::onButtonClick,
            onResumeButtonShown = callbacks::onResumeButtonShown,
            onResumeStatisticsItemClick = callbacks::onItemClick,
            onStatusCardLinkClick = callbacks::onStatusCardLinkClick,
            modifier = rowModifier,
        )
    }
}
