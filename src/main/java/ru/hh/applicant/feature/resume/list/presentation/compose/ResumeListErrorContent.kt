package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dravibex.ResumeListActions
import app.resumelist.state.ResumeListState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh

@Composable
fun ResumeListErrorContent(
    uiState: ResumeListState.Error,
    callbacks: ResumeListActions
) {
    SwipeToRefresh(
        refreshing = uiState.isRefreshing,
        onRefresh = callbacks::onDismiss,
        modifier = Modifier.fillMaxSize()
    ) {
        // The retry button reloads the list from the start, as a pull does. verticalScroll
        // makes the placeholder scrollable so a vertical drag over it can reach the refresh
        // gesture.
        NetworkErrorPlaceholder(
            errorUiState = uiState.placeholderNetworkError,
            onTryAgainClick = callbacks::onDismiss,
            modifier = Modifier.verticalScroll(rememberScrollState())
        )
    }
}
