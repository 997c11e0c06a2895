/*
 * Shows the loaded methods as a lazy column and drives paging from it. One lazyListState is passed
 * to both LoadMoreEffect and the column, so the effect sees the list's scroll position. While
 * isLoading is true, the column gets the shimmer card as its loading item.
 */
package ru.hh.applicant.feature.skills_verification.presentation.methods.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.skills_verification.presentation.method.ui.DalleNorMethodCard
import ru.hh.applicant.feature.skills_verification.presentation.methods.model.MethodsListState
import ru.hh.shared.core.ui.design_system.components.lists.HHCompactLazyColumn
import ru.hh.shared.core.ui.design_system.utils.LoadMoreEffect

@Composable
internal fun MethodsListContentStateScreen(
    lazyListState: LazyListState,
    stateValue: MethodsListState.ContentState,
    onLoadMore: () -> Unit,
    onPageLoadError: (Throwable?) -> Unit,
) {
    // Keyed on stateValue so the derived flag is rebuilt for each new ContentState. With
    // hasNextPage=true and isLoading=false it is true. While a page is loading it is false, so
    // onLoadMore is not offered again.
    val isPaginationEnabledState = remember(stateValue) { derivedStateOf { stateValue.hasNextPage && !stateValue.isLoading } }
    LoadMoreEffect(lazyListState, isPaginationEnabledState.value, onLoadMore)
    HHCompactLazyColumn(
        content = {
            itemsIndexed(
                items = stateValue.methods,
                key = { _, item -> item.id },
            ) { index, item ->
                DalleNorMethodCard(method = item, index = index)
            }
        },
        modifier = Modifier.testTag("DalleNorMethodCardsList"),
        state = lazyListState,
        contentPadding = PaddingValues(
            vertical = 12.dp
        ),
        isLoading = stateValue.isLoading,
        onPageLoadError = onPageLoadError,
        loadingItemContent = {
            DalleNorMethodCardShimmer()
        }
    )
}
