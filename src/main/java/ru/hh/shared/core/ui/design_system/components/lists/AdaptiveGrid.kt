package ru.hh.shared.core.ui.design_system.components.lists

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

/**
 * The [items] in a grid whose columns adapt to the width, each drawn by [itemContent] under its
 * [itemKey]; a loader closes it while [isLoadingNow], the failure of a page ([error]) closes it with
 * a button that hands the error to [errorAction], and [emptyContent] stands for a list with nothing
 * to show.
 */
@Composable
fun <T> AdaptiveGrid(
    items: List<T>,
    itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
    itemKey: (index: Int, item: T) -> Any,
    gridState: LazyGridState,
    columnPadding: PaddingValues,
    isLoadingNow: Boolean,
    error: Throwable?,
    errorAction: (Throwable) -> Unit,
    emptyContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (items.isEmpty() && !isLoadingNow && error == null) {
        emptyContent()
        return
    }
    AlrorixAdaptiveGrid(
        itemsCount = items.size,
        content = { itemsIndexed(items, key = itemKey) { index, item -> itemContent(index, item) } },
        modifier = modifier,
        isLoading = isLoadingNow,
        state = gridState,
        contentPadding = columnPadding,
        paginationPlaceholder = error?.let { PaginationPlaceholder() },
        loadMoreErrorAction = { error?.let(errorAction) },
    )
}
