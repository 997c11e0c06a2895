package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec

/**
 * A grid whose columns adapt to the width (one on a phone, more on a wide screen), drawing the items
 * [content] puts in it; while the next page loads ([isLoading]) a loader closes the list, and when it failed
 * ([paginationPlaceholder]) its error, whose button runs [loadMoreErrorAction].
 * [itemsCount] is how many paged items the content holds.
 */
@Composable
fun AlrorixAdaptiveGrid(
    itemsCount: Int,
    content: LazyGridScope.() -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    paginationPlaceholder: PaginationPlaceholder? = null,
    loadMoreErrorAction: () -> Unit = {},
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 320.dp),
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
    ) {
        content()
        paginationPlaceholder?.let { placeholder ->
            item(key = "adaptive_grid_error_$itemsCount", span = { GridItemSpan(maxLineSpan) }) {
                AlrorixPaginationError(placeholder, loadMoreErrorAction)
            }
        }
        if (isLoading) {
            item(key = "adaptive_grid_loader_$itemsCount", span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    AlrorixLoader(LoaderSpec.Size24)
                }
            }
        }
    }
}

/**
 * The grid of [itemsCount] items, each drawn by [itemContent] under the key [itemKey] gives, spaced
 * by [verticalArrangement].
 */
@Composable
fun AlrorixAdaptiveGrid(
    itemsCount: Int,
    itemKey: (Int) -> Any,
    itemContent: @Composable LazyGridItemScope.(Int) -> Unit,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    isLoading: Boolean = false,
    footer: (LazyGridScope.() -> Unit)? = null,
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 320.dp),
        modifier = modifier,
        verticalArrangement = verticalArrangement,
    ) {
        items(itemsCount, key = itemKey) { itemContent(it) }
        footer?.invoke(this)
        if (isLoading) {
            item(key = "adaptive_grid_loader_$itemsCount", span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    AlrorixLoader(LoaderSpec.Size24)
                }
            }
        }
    }
}
