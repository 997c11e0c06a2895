package ru.hh.shared.core.ui.design_system.components.lists

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

/**
 * A paged list: its [content], then [loadingItemContent] while a page [isLoading], or, when the last page
 * failed ([LocalPageLoadError], given by the list's host), a row whose retry hands the error to [onPageLoadError].
 */
@Composable
fun HHCompactLazyColumn(
    content: LazyListScope.() -> Unit,
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isLoading: Boolean,
    onPageLoadError: (Throwable?) -> Unit,
    loadingItemContent: @Composable () -> Unit,
) {
    val pageLoadError = LocalPageLoadError.current
    LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding) {
        content()
        when {
            isLoading -> item(key = LOADING_ITEM_KEY) { loadingItemContent() }
            pageLoadError != null -> item(key = ERROR_ITEM_KEY) {
                AlrorixPaginationError(PaginationPlaceholder(), onButtonClick = { onPageLoadError(pageLoadError) })
            }
        }
    }
}

/** The failure of the last page an [HHCompactLazyColumn] below asked for; null while none failed. */
val LocalPageLoadError = staticCompositionLocalOf<Throwable?> { null }

private const val LOADING_ITEM_KEY = "hh_compact_lazy_column_loading"
private const val ERROR_ITEM_KEY = "hh_compact_lazy_column_error"
