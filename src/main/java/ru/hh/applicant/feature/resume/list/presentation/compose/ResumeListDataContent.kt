/*
 * Shows the loaded resume list as a full-screen grid inside pull-to-refresh. resumeListItems
 * builds the grid's cells from the state and callbacks, and the scroll position comes from
 * env.lazyGridState.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dravibex.ResumeListActions
import app.resumelist.state.ResumeListState
import ru.hh.applicant.feature.resume.list.ResumeListCommonEnv
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh

/**
 * Handles only the Content state; uiState and callbacks go unchanged to resumeListItems.
 */
@Composable
fun ResumeListDataContent(
    uiState: ResumeListState.Content,
    env: ResumeListCommonEnv,
    callbacks: ResumeListActions
) {
    // A pull reloads the list from the start (onDismiss), and the spinner follows uiState.isRefreshing.
    SwipeToRefresh(
        refreshing = uiState.isRefreshing,
        onRefresh = callbacks::onDismiss,
        modifier = Modifier.fillMaxSize()
    ) {
        // isLoading is passed as false, so refresh progress shows through the surrounding
        // SwipeToRefresh spinner.
        AlrorixAdaptiveGrid(
            0,
            { resumeListItems(uiState, callbacks) },
            Modifier.fillMaxSize(),
            isLoading = false,
            state = env.lazyGridState,
            contentPadding = PaddingValues(bottom = 20.dp)
        )
    }
}
