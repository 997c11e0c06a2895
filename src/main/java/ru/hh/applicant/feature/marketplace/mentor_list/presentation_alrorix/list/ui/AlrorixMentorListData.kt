/*
 * Renders the loaded state of a mentor list as either a paged adaptive grid or a centered empty
 * placeholder. MentorDataState picks the branch. MentorList passes one caller-owned LazyGridState
 * to both the pagination helper and the grid. mentorCardLazyItems turns each MentorListItem
 * variant into one grid item and wires that variant's click and shown callbacks from
 * MentorListActions.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import strings.StringIds

import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListActions
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.design_system.utils.LazyListUtils
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid
import ru.hh.shared.core.ui.alrorix_integration.placeholder.IconPlaceholder

import items.MentorListItem

@Composable
internal fun MentorDataState(
    state: MentorListUiState.Loaded,
    lazyGridState: LazyGridState,
    actions: MentorListActions
) {
    // An empty items list shows the zero state even when hasNextPage is true, so no load-more
    // request can come from this screen in that case.
    if (state.items.isNotEmpty()) {
        MentorList(
            state = state,
            lazyGridState = lazyGridState,
            actions = actions
        )
    } else {
        ZeroState()
    }
}

@Composable
internal fun MentorList(
    state: MentorListUiState.Loaded,
    lazyGridState: LazyGridState,
    actions: MentorListActions
) {
    val containerPadding = 16.dp
    // The flag is true only when another page exists and no load is running, so onLoadMore is not
    // offered while a page is still loading.
    LazyListUtils(
        lazyListState = lazyGridState,
        hasNextPage = state.hasNextPage && !state.isLoading,
        loadMoreRequest = actions.onLoadMore,
    )
    // isLoading and placeholder go to the grid as well, so it can show the loading or error footer
    // itself; loadMoreErrorAction is the retry hook for that footer.
    AlrorixAdaptiveGrid(
        itemsCount = state.items.size,
        content = {
            mentorCardLazyItems(
                state = state,
                actions = actions
            )
        },
        modifier = Modifier.testTag(TestTag),
        state = lazyGridState,
        contentPadding = PaddingValues(start = containerPadding, end = containerPadding, bottom = 72.dp),
        isLoading = state.isLoading,
        paginationPlaceholder = state.placeholder,
        loadMoreErrorAction = actions.onLoadMoreErrorAction,
    )
}

@Composable
private fun ZeroState() {
    // Fills all available space so the placeholder sits in the middle of the screen, not at the
    // top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        IconPlaceholder(
            iconSpec = IconSpec(
                AlrorixTheme.icons.info,
                ComponentIconStyle.Secondary,
            ),
            iconColor = AlrorixTheme.colors.icon.secondary,
            headline = TextRes(StringIds.goal_list_emptyStateTitle),
            subtitle = TextRes(StringIds.goal_list_emptyStateSubtitle),
            actions = emptyMap()
        )
    }
}

/**
 * Each item becomes exactly one grid item with a key. Compose lazy layouts reject duplicate keys,
 * so card ids must be unique and at most one of each banner type may appear in items.
 */
private fun LazyGridScope.mentorCardLazyItems(
    state: MentorListUiState.Loaded,
    actions: MentorListActions
) {
    // The index is the position in the full items list, banners included. With a banner at 0, the
    // first card gets index 1 in both the card and the shown report.
    state.items.forEachIndexed { index, item ->
        when (item) {
            is MentorListItem.Card -> {
                // Keying by mentor id keeps scroll position and item state attached to the same
                // mentor when the list is reloaded or extended.
                item(
                    key = item.id
                ) {
                    AlrorixMentorCard(
                        item = item,
                        index = index,
                        mentorClick = actions.onMentorClick,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .onShown { actions.onMentorShown(item.id, index) }
                    )
                }
            }

            is MentorListItem.PreSaleBanner -> {
                item(
                    key = "pre_sale_banner"
                ) {
                    AlrorixPreSaleBanner(
                        preSaleBannerClick = actions.onPreSaleBannerClick,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .onShown(actions.onPreSaleBannerShown)
                    )
                }
            }

            is MentorListItem.BlackFriday -> {
                item(
                    key = "black_friday_card"
                ) {
                    BlackFridayCard(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .onShown(actions.onBlackFridayShown),
                        blackFridayClick = actions.onBlackFridayClick
                    )
                }
            }

            is MentorListItem.NewYear -> {
                item(
                    key = "new_year_card"
                ) {
                    NewYearCard(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .onShown(actions.onNewYearShown),
                        newYearClick = actions.onNewYearClick
                    )
                }
            }
        }
    }
}

/**
 * Tag used by UI tests to find the grid.
 */
private const val TestTag = "mentor_list__lazy_list"
