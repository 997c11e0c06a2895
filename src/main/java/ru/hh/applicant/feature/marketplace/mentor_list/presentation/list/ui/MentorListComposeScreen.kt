/*
 * Renders the mentor list screen with Compose. The entry composable reads UI state from the view
 * model's state machine, reports each state back for page tracking, bundles view-model callbacks
 * into one action set and passes everything to Content. Content shows loading, loaded or error
 * content by state type, and keeps one grid scroll state that both the data view and the floating
 * filters button use. The button drops its text label while the grid scrolls down and shows a
 * count badge when filters are set.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import app.res.ResourceIds
import app.testtags.MarketplaceMentorListTestTags

import strings.StringIds

import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListActions
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.mvvm_compose.stateFromMachine
import ru.hh.shared.core.ui.design_system.components.badges.aliases.MediumBadge
import ru.hh.shared.core.ui.design_system.components.buttons.expand_button.ExpandButton
import ru.hh.shared.core.ui.design_system.components.empty_state.ErrorEmptyState
import ru.hh.shared.core.ui.design_system.components.navbar.alias.TitleNavBar
import ru.hh.shared.core.ui.design_system.components.navbar.scroll.rememberNavBarScrollBehavior
import ru.hh.shared.core.ui.design_system.components.scaffold.HHScaffold

@Composable
fun MentorListComposeScreen(viewModel: MentorListViewModel) {
    val scaffoldState = rememberScaffoldState()
    // Loading(0) is passed as the starting state.
    val uiState = stateFromMachine(viewModel, MentorListUiState.Loading(0))
    // Runs on every recomposition with the latest value, so the same state can be reported more
    // than once.
    viewModel.trackCurrentPage(uiState.value)
    // Arguments are positional, so their order must match the MentorListActions constructor. The
    // object is rebuilt on each recomposition.
    val mentorListActions = MentorListActions(
        viewModel::onLoadMore,
        { viewModel.reload() },
        viewModel::onRatingClick,
        viewModel::onPreSaleBannerClick,
        viewModel::onPreSaleBannerShown,
        viewModel::onMentorClick, // при нажатии на карточку ментора
        viewModel::onMentorShown, // при просмотре карточки ментора
        viewModel::onBlackFridayCardClick,
        viewModel::onBlackFridayCardShown,
        viewModel::onNewYearCardClick,
        viewModel::onNewYearCardShown
    )
    // Retry from the error state calls loadNextPage rather than reload, and the Throwable handed
    // to onRetryAction is ignored.
    Content(
        scaffoldState = scaffoldState,
        uiState = uiState.value,
        onChangeFiltersAction = viewModel::onChangeFiltersAction,
        actions = mentorListActions,
        onRetryAction = { viewModel.loadNextPage() }
    )
}

@Composable
private fun Content(
    scaffoldState: ScaffoldState,
    uiState: MentorListUiState,
    onChangeFiltersAction: () -> Unit,
    actions: MentorListActions,
    onRetryAction: (Throwable) -> Unit
) {
    val scrollBehavior = rememberNavBarScrollBehavior()
    // Used only as a rememberSaveable key. Going Loading to Loaded flips it from false to true, so
    // a fresh grid state starts at the top after each reload. Later Loaded states, such as
    // appended pages, keep it true and keep the scroll position.
    val rememberKey: Boolean = when (uiState) {
        is MentorListUiState.Loaded -> true
        else -> false
    }
    // LazyGridState.Saver lets the scroll position be saved and restored along with the rest of
    // the saveable state.
    val lazyGridState = rememberSaveable(rememberKey, saver = LazyGridState.Saver) { LazyGridState() }
    HHScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        scaffoldState = scaffoldState,
        topBar = { TitleNavBar(stringResource(id = StringIds.mentorListTitle), scrollBehavior = scrollBehavior) },
        floatingActionButton = {
            if (uiState is MentorListUiState.Loaded && uiState.mentors.isNotEmpty()) {
                // Shown only for a Loaded state with at least one mentor. It gets the same
                // lazyGridState as the grid so it can follow the grid's scrolling.
                FiltersButton(
                    lazyGridState = lazyGridState,
                    filtersCount = uiState.filtersCount,
                    onChangeFiltersAction = onChangeFiltersAction
                )
            }
        },
        content = {
            when (uiState) {
                is MentorListUiState.Loading -> MentorListComposeLoading()
                is MentorListUiState.Loaded -> MentorDataState(
                    state = uiState,
                    lazyGridState = lazyGridState,
                    actions = actions,
                    onChangeFiltersAction = onChangeFiltersAction
                )
                is MentorListUiState.Error -> ErrorEmptyState(
                    uiState.error,
                    onRetryClick = onRetryAction
                )
                else -> { }
            }
        }
    )
}

@Composable
private fun FiltersButton(
    lazyGridState: LazyGridState,
    filtersCount: Int,
    onChangeFiltersAction: () -> Unit
) {
    val isScrollingUp = lazyGridState.isScrollingUpRemember()
    // Recomputed only when filtersCount changes. A count of 2 shows a badge reading "2", and 0
    // hides it.
    val isSaleFilters = remember(filtersCount) { derivedStateOf { (filtersCount > 0) } }
    Box {
        with(MarketplaceMentorListTestTags) {
            // When the grid is not scrolling up, the text is null and only the icon is passed.
            ExpandButton(
                iconId = ResourceIds.expandIcon,
                text = if (isScrollingUp) stringResource(id = StringIds.filtersButton) else null,
                onClick = onChangeFiltersAction,
                modifier = Modifier.testTag(mentorList.MENTOR_LIST_FILTERS_BUTTON)
            )
            if (isSaleFilters.value) {
                MediumBadge(
                    text = filtersCount.toString(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag(mentorList.MENTOR_LIST_FILTERS_BADGE),
                )
            }
        }
    }
}

// Compares the current scroll position with the previous one to tell whether the list is scrolled up
@Composable
private fun LazyGridState.isScrollingUpRemember(): Boolean {
    // Both values start from the position at first composition and are reset if a different grid
    // state is passed.
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // A changed first index decides the direction: going from 5 to 3 gives true. With the
            // same index the offsets decide, and equal offsets also count as up, so a list at rest
            // keeps the label.
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                // Stores the position just read, so the next comparison is against the last
                // reading and not the first one.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
