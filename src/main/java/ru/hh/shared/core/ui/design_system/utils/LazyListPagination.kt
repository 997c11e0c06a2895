package ru.hh.shared.core.ui.design_system.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Asks for the next page when the list is scrolled to within [leftThreshold] items of its end,
 * while enabled; once for each time the end comes into reach.
 */
@Composable
fun LazyListPagination(
    lazyListState: LazyListState,
    isEnabled: Boolean,
    onLoadNextPage: () -> Unit,
    leftThreshold: Int,
) {
    val currentOnLoadNextPage = rememberUpdatedState(onLoadNextPage)
    LaunchedEffect(lazyListState, isEnabled, leftThreshold) {
        if (!isEnabled) return@LaunchedEffect
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@snapshotFlow false
            lastVisible >= layoutInfo.totalItemsCount - 1 - leftThreshold
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnLoadNextPage.value() }
    }
}
