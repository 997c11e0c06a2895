package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resumelist.state.ResumeCardActions
import app.resumelist.state.ResumeListState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh

@Composable
fun ResumeListErrorContent(
    uiState: ResumeListState.Error,
    callbacks: ResumeCardActions
) {
    SwipeToRefresh(
        refreshing = uiState.isRefreshing,
        onRefresh = callbacks::onReload,
        modifier = Modifier.fillMaxSize()
    ) {
        // The retry button calls onReloadClick, not the onReload used by a pull. verticalScroll
        // makes the placeholder scrollable so a vertical drag over it can reach the refresh
        // gesture.
        NetworkErrorPlaceholder(
            networkErrorData = uiState.placeholderNetworkError,
            onRetry = callbacks::onReloadClick,
            modifier = Modifier.verticalScroll(rememberScrollState())
        )
    }
}
