/*
 * Renders a paged list of articles as cards in an adaptive grid. ArticleListContent creates one
 * grid scroll state and hands it both to LazyListUtils, together with onLoadMore and a flag for
 * whether another page may be requested, and to ArticlesList, which passes the articles, loading
 * flag and error to AdaptiveGrid. Each card reports its article id to onClick, and grid errors go
 * to onErrorAction.
 */
package ru.hh.applicant.feature.articles_list.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cardstyle.CardStyle
import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem
import ru.hh.applicant.feature.articles_list.presentation.model.state.ArticleListState
import ru.hh.shared.core.ui.design_system.components.card.base.HHCardCarcass
import ru.hh.shared.core.ui.design_system.components.lists.AdaptiveGrid
import ru.hh.shared.core.ui.design_system.components.spacers.VerticalSpacer
import ru.hh.shared.core.ui.design_system.utils.LazyListUtils
import ru.hh.shared.core.ui.design_system_theme.compose.core.appTextStyles
import app.articles.list.ArticlesListTestTags

@Composable
private fun ArticleCard(
    index: Int,
    article: ArticleItem,
    onClick: (id: String) -> Unit,
) {
    // The test tag is built from the list position, so it names the nth card rather than a
    // particular article, while a click forwards article.id.
    HHCardCarcass(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .testTag(ArticlesListTestTags.cardTestTag(index)),
        style = CardStyle.defaultStyle(),
        onClick = { onClick(article.id) }
    ) {
        // The image sits at full card width, while each text block gets 16dp of horizontal
        // padding.
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            ArticlesListComposeImage(imageUrl = article.imageUrl)

            VerticalSpacer(16.dp)

            // Title and caption are each capped at two lines with an ellipsis, so very long text
            // cannot make a card taller than that.
            Text(
                text = article.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTextStyles().titleStyle(),
            )

            VerticalSpacer(8.dp)

            Text(
                text = article.caption,
                modifier = Modifier.padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTextStyles().subtitleStyle(),
            )
        }
    }
}

@Composable
fun ArticleListContent(
    state: ArticleListState,
    onClick: (id: String) -> Unit,
    onLoadMore: () -> Unit,
    onErrorAction: (error: Throwable) -> Unit
) {
    // Paging and the grid get the same remembered state, so both see one scroll position that
    // survives recomposition.
    val lazyGridState = rememberLazyGridState()

    // Only request the next page while more items exist and no load is running
    val shouldLoadMore = remember(state) { state.hasMore && !state.isLoading }
    // With hasMore = true and isLoading = true the flag is false; once loading ends and hasMore
    // stays true it becomes true again. It is recomputed only when state changes, because state is
    // the remember key.
    LazyListUtils(
        lazyListState = lazyGridState,
        hasNextPage = shouldLoadMore,
        loadMoreRequest = onLoadMore
    )
    ArticlesList(
        state = state,
        lazyGridState = lazyGridState,
        articleColumnPadding = articleColumnPadding(),
        onClick = onClick,
        onErrorAction = onErrorAction
    )
}

@Composable
private fun ArticlesList(
    state: ArticleListState,
    lazyGridState: LazyGridState,
    articleColumnPadding: PaddingValues,
    onClick: (id: String) -> Unit,
    onErrorAction: (error: Throwable) -> Unit
) {
    // Items are keyed by article.id, so cards keep their identity when a new page is appended, and
    // ids in one list must be unique.
    AdaptiveGrid(
        items = state.articles,
        itemContent = { index, article -> ArticleCard(index = index, article = article, onClick = onClick) },
        itemKey = { _, article -> article.id },
        gridState = lazyGridState,
        columnPadding = articleColumnPadding,
        isLoadingNow = state.isLoading,
        error = state.error,
        errorAction = onErrorAction,
        emptyContent = {},
        modifier = Modifier.testTag("articles_list_lazy_list"),
    )
}
