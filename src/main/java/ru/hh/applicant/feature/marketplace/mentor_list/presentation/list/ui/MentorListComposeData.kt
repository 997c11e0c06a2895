/*
 * Renders the loaded state of the mentor list screen: a paged adaptive grid of mentor cards with
 * an optional pre-sale banner, or an empty state offering a filter change. MentorDataState picks
 * one of the two, and MentorList wires paging through lazyGridState.onEnd and AdaptiveGrid.
 * AdaptiveGrid gets the same item builder twice: isTwoColumns is false for lazyGridItems and true
 * for pagingContentItems. mentorCardLazyItems walks state.items and emits one grid item per mentor
 * or banner. Cards read LocalFixedItemSize to decide whether to clamp line counts and pin their
 * height to getCardMaxHeight; all user input leaves through MentorListActions callbacks.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cardstyle.CardStyle
import drawables.ThemeDrawables
import mentoritems.MentorListItem
import ru.hh.applicant.feature.marketplace.core.common.presentation.ui.BottomCutout
import ru.hh.applicant.feature.marketplace.core.common.presentation.ui.MentorComposeRating
import ru.hh.applicant.feature.marketplace.core.common.presentation.ui.MentorPhoto
import ru.hh.applicant.feature.marketplace.core.common.presentation.ui.MentorTags
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListActions
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.ui.design_system.components.banners.aliases.TitleOneButtonBanner
import ru.hh.shared.core.ui.design_system.components.card.base.HHCardCarcass
import ru.hh.shared.core.ui.design_system.components.empty_state.EmptyState
import ru.hh.shared.core.ui.design_system.components.empty_state.model.EmptyStateAction
import ru.hh.shared.core.ui.design_system.components.lists.AdaptiveGrid
import ru.hh.shared.core.ui.design_system.components.lists.fullWidthGridItem
import ru.hh.shared.core.ui.design_system.components.spacers.VerticalSpacer
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.design_system.utils.onEnd
import ru.hh.shared.core.ui.design_system_theme.compose.core.LocalFixedItemSize
import ru.hh.shared.core.ui.design_system_theme.compose.core.appColors
import ru.hh.shared.core.ui.design_system_theme.compose.core.appTypography
import ru.hh.shared.core.utils.compose.toDp
import strings.StringIds

/**
 * Draws one mentor card; with fixedSize every card gets the same height from getCardMaxHeight,
 * otherwise its height follows its content.
 */
@Composable
private fun MentorCard(
    mentor: MentorListItem.Mentor,
    index: Int,
    onRatingClick: (String) -> Unit,
    onCardClick: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    fixedSize: Boolean = false,
) {
    // These lambdas are rebuilt only when mentor or index changes, so recomposition does not hand
    // the card a new onClick each time.
    val onRatingClickAction = remember(mentor) { { onRatingClick(mentor.id) } }
    val onCardClickAction = remember(mentor, index) { { onCardClick(mentor.id, index) } }
    // The test tag carries the card's position in state.items. The 8 dp vertical padding is part
    // of the card's height and appears as the 8.dp * 2 term in getCardMaxHeight.
    HHCardCarcass(
        style = CardStyle.regular(),
        modifier =
            modifier
                .testTag("position=$index")
                .padding(vertical = 8.dp)
                .let { if (fixedSize) it.height(getCardMaxHeight()) else it },
        onClick = onCardClickAction,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PhotoWithBottomCutout(mentor.photoUrl)
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Name and subtitle are clamped to one and two lines only in fixed mode, so their
                // text stays within the pinned height; otherwise they wrap freely.
                Text(
                    text = mentor.name,
                    style = appTypography().title,
                    maxLines = if (fixedSize) 1 else Int.MAX_VALUE,
                    overflow =
                        TextOverflow.Ellipsis,
                )
                MentorComposeRating(mentor.rating, onRatingClickAction)
                Text(
                    text = mentor.subtitle,
                    style = appTypography().subtitle,
                    color = appColors().secondaryText,
                    maxLines = if (fixedSize) 2 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
                VerticalSpacer(16.dp)
                // The description is capped at three lines in both modes.
                Text(
                    text = mentor.description,
                    style = appTypography().body,
                    maxLines = 3,
                    overflow =
                        TextOverflow.Ellipsis,
                )
                VerticalSpacer(12.dp)
                MentorTags(
                    topicTags = mentor.tags,
                    isOnPhoto = true,
                )
                VerticalSpacer(24.dp)
            }
        }
    }
}

/**
 * Only an empty items list shows the empty state. A list holding only Loader or Placeholder
 * entries still goes to MentorList, which emits no grid items for them.
 */
@Composable
fun MentorDataState(
    state: MentorListUiState.Loaded,
    lazyGridState: LazyGridState,
    actions: MentorListActions,
    onChangeFiltersAction: () -> Unit,
) {
    if (state.items.isNotEmpty()) {
        MentorList(
            state = state,
            lazyGridState = lazyGridState,
            actions = actions,
        )
    } else {
        EmptyState(
            image = ThemeDrawables.emptyStateImage,
            title = stringResource(StringIds.emptyStateTitle),
            description = stringResource(StringIds.emptyStateDescription),
            resetButton =
                EmptyStateAction.Button(
                    text = stringResource(StringIds.changeFiltersButton),
                    action = onChangeFiltersAction,
                ),
        )
    }
}

@Composable
fun MentorList(
    state: MentorListUiState.Loaded,
    lazyGridState: LazyGridState,
    actions: MentorListActions,
) {
    val hasMore = state.hasMore
    // onEnd gets the condition hasMore && !isLoadingMore along with onLoadMore. For example, with
    // hasMore true and isLoadingMore true it gets false, so reaching the end during a load does
    // not ask for another page.
    lazyGridState.onEnd(hasMore && !state.isLoadingMore, actions.onLoadMore)

    // The item count is the full items.size, including entries that emit nothing. The refresh
    // indicator and error come from the load-more state, and retry routes to
    // onLoadMoreErrorAction.
    AdaptiveGrid(
        lazyGridItemsCount = state.items.size,
        lazyGridItems = { mentorCardLazyItems(state, false, actions.onRatingClick, actions.onMentorClick, actions.onMentorShown, actions.onPreSaleBannerClick, actions.onPreSaleBannerShown) },
        pagingContentItems = { mentorCardLazyItems(state, true, actions.onRatingClick, actions.onMentorClick, actions.onMentorShown, actions.onPreSaleBannerClick, actions.onPreSaleBannerShown) },
        modifier = Modifier.testTag("mentor_list_lazy_list"),
        state = lazyGridState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        isRefreshing = state.isLoadingMore,
        errorWhileRefreshing = state.loadMoreError,
        onRetryRefreshing = {
            actions.onLoadMoreErrorAction()
        },
    )
}

@Composable
private fun PhotoWithBottomCutout(photoUrl: String) {
    // BottomCutout is the later child of the Box, so it is drawn over the photo, both anchored at
    // the top start.
    Box(contentAlignment = Alignment.TopStart) {
        MentorPhoto(photoUrl)
        BottomCutout()
    }
}

@Composable
private fun PreSaleBanner(
    click: () -> Unit,
    onShown: () -> Unit,
) {
    // The onShown modifier reports the banner's display through onPreSaleBannerShown. The 8 dp
    // vertical padding is the same as the mentor cards use.
    TitleOneButtonBanner(
        title = stringResource(StringIds.preSaleBannerTitle),
        description = stringResource(StringIds.preSaleBannerDescription),
        buttonText = stringResource(StringIds.preSaleBannerButton),
        onBannerClick = click,
        modifier =
            Modifier
                .padding(vertical = 8.dp)
                .onShown(onShown),
    )
}

/**
 * The index passed to the mentor callbacks is the position in state.items, so it counts every
 * non-mentor entry too. For example, with a banner at 0, the first mentor reports index 1. Mentor
 * ids serve as lazy keys and must be unique in the list. The banner always uses the key
 * "pre_sale_banner", so a list can hold only one banner.
 */
private fun LazyGridScope.mentorCardLazyItems(
    state: MentorListUiState.Loaded,
    isTwoColumns: Boolean,
    onRatingClick: (String) -> Unit,
    onMentorClick: (String, Int) -> Unit,
    onMentorShown: (String, Int) -> Unit,
    onPreSaleBannerClick: () -> Unit,
    onPreSaleBannerShown: () -> Unit,
) {
    state.items.forEachIndexed { index, item ->
        when (item) {
            is MentorListItem.Mentor ->
                item(key = item.id) {
                    // This is read inside the item content, so each card gets the value the grid
                    // provides at that point.
                    val fixedSize = LocalFixedItemSize.current
                    MentorCard(
                        mentor = item,
                        index = index,
                        onRatingClick = onRatingClick,
                        onCardClick = onMentorClick,
                        modifier = Modifier.onShown { onMentorShown(item.id, index) },
                        fixedSize = fixedSize,
                    )
                }

            is MentorListItem.PreSaleBanner -> {
                if (isTwoColumns) {
                    // In two-column content the banner goes through fullWidthGridItem instead of a
                    // plain item.
                    fullWidthGridItem(0, 2, "pre_sale_banner") {
                        PreSaleBanner(
                            click = onPreSaleBannerClick,
                            onShown = onPreSaleBannerShown,
                        )
                    }
                } else {
                    // In the other content the banner is a plain item under the same key.
                    item(key = "pre_sale_banner") {
                        PreSaleBanner(
                            click = onPreSaleBannerClick,
                            onShown = onPreSaleBannerShown,
                        )
                    }
                }
            }

            is MentorListItem.Loader -> Unit
            is MentorListItem.Placeholder -> Unit
        }
    }
}

// Sum of the photo, text line and spacer heights of a card with limited lines.
@Composable
private fun getCardMaxHeight(): Dp {
    // The dp terms add to 338 dp: 240, 12, 16, 12, 3 × 6, 16 and 24. The sp terms add to 176 sp:
    // 20, 16, 32, 54 and 54, which toDp converts. If one sp maps to one dp, the card is 514 dp
    // tall.
    return 240.dp + 20.sp.toDp() + 16.sp.toDp() + 12.dp + 16.sp.toDp() * 2 + 16.dp + 18.sp.toDp() * 3 + 12.dp + (18.sp.toDp() + 6.dp) * 3 + 8.dp * 2 + 24.dp
}
