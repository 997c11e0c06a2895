package ru.hh.shared.core.ui.design_system.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** Asks for more ([onLoadMore]) once the list is scrolled to its last items, while [isEnabled]. */
@Composable
fun LoadMoreEffect(lazyListState: LazyListState, isEnabled: Boolean, onLoadMore: () -> Unit) {
    LazyListPagination(lazyListState, isEnabled, onLoadMore, leftThreshold = LOAD_MORE_THRESHOLD)
}

private const val LOAD_MORE_THRESHOLD = 2
