package ru.hh.shared.core.ui.design_system.utils

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Asks for the next page ([loadMoreRequest]) once the grid shows its last items, while
 * [hasNextPage]; again only after the grid has grown.
 */
@Composable
fun LazyListUtils(
    lazyListState: LazyGridState,
    hasNextPage: Boolean,
    loadMoreRequest: () -> Unit,
) {
    val request by rememberUpdatedState(loadMoreRequest)
    val reachedEnd by remember(lazyListState) {
        derivedStateOf {
            val info = lazyListState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - PREFETCH_DISTANCE
        }
    }
    LaunchedEffect(reachedEnd, hasNextPage, lazyListState.layoutInfo.totalItemsCount) {
        if (reachedEnd && hasNextPage) request()
    }
}

private const val PREFETCH_DISTANCE = 3
