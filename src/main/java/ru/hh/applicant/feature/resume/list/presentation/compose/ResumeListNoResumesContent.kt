/*
 * Renders the state with no resumes as a pull-to-refresh screen over one scrolling column: the
 * profile card, an optional gartaTra card and the create-resume card, 12 dp apart. Every click is
 * passed on to ResumeListActions.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resumelist.state.ResumeListState
import dravibex.ResumeListActions
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh

/**
 * The list of an applicant with no resumes: the profile card, the job search status card when the
 * list shows it, and the card that creates a resume.
 */
@Composable
fun ResumeListNoResumesContent(
    uiState: ResumeListState.NoResumes,
    callbacks: ResumeListActions,
) {
    // The indicator follows isRefreshing from the state; a pull calls onDismiss.
    SwipeToRefresh(
        refreshing = uiState.isRefreshing,
        onRefresh = callbacks::onDismiss,
        modifier = Modifier.fillMaxSize()
    ) {
        // verticalScroll lets the cards scroll when they are taller than the screen. The 16 dp
        // side padding here stands in for the row modifier that the grid uses.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ProfileEntryPointCard(
                uiModel = uiState.profileEntryPointCardUiModel,
                onCorrectButtonClick = callbacks::onOpenResumeEditor,
                onProfileCardClick = callbacks::onOpenResumeSettings,
            )
            // Drawn only when the model is non-null; tapping it calls onOpenGartaTra.
            uiState.gartaTraCardUiModel?.let { gartaTra ->
                AlrorixCardBySpecV1(spec = gartaTra.cardSpec, onClick = callbacks::onOpenGartaTra) {
                    AlrorixCell(gartaTra.cellSpec)
                }
            }
            // Always shown; its card spec and its button spec both come from the state, and the
            // button calls onCreateResume.
            AlrorixCardBySpecV1(spec = uiState.createResumeCardSpec) {
                AlrorixButton(spec = uiState.createResumeButtonSpec, onClick = callbacks::onCreateResume)
            }
        }
    }
}
