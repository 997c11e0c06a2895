/*
 * Wraps the content in a box with Material pull-to-refresh. The pull gesture drives a
 * PullRefreshState, and an indicator over the content at the top center follows the pull. The
 * caller owns the refreshing flag: onRefresh only asks for a refresh, and the indicator spins
 * until the caller passes false again.
 */
package ru.hh.shared.core.ui.alrorix_integration.swipe_refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * Pulling the content down past the threshold asks for a refresh; the indicator spins while refreshing is on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state is remembered with the latest refreshing value and onRefresh, so the gesture and
    // the indicator read the caller's current flag.
    val state = rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
    Box(modifier = modifier.pullRefresh(state)) {
        content()
        // The indicator is drawn after the content, so it sits above it in the Box.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter).testTag("swipe_to_refresh__indicator"),
            backgroundColor = AlrorixTheme.colors.background.primary,
            contentColor = AlrorixTheme.colors.text.accent,
        )
    }
}
