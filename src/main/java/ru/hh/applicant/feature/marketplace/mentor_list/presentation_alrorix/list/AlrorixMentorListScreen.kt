/*
 * Connects the mentor list's view model to its Compose content. The state collected from the view
 * model picks the loader, the mentors or the error. Every user action goes back to the view model
 * through a single MentorListActions. Each new state is also passed to trackCurrentPage, and snack
 * messages become snackbars. AlrorixMentorListContent takes plain state and lambdas rather than
 * the view model, so it draws whatever state it is given.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListActions
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListMessage
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui.AlrorixFilterButton
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui.MentorDataState
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import strings.StringIds

/**
 * The mentor list: its title, the mentors (or the loading, or the first page's error) and, once
 * there are mentors, the filters button with the number of filters set; the view model's notes
 * show as snackbars.
 */
@Composable
internal fun AlrorixMentorListScreen(viewModel: MentorListViewModel) {
    // Loading(0) is drawn until the first state comes: a loader, with no filters counted.
    val uiState by collectViewState(viewModel, MentorListUiState.Loading(0))
    // Keyed on the state, the effect runs again for each new state value but not for an equal one,
    // because the states are data classes compared by equals.
    LaunchedEffect(uiState) { viewModel.trackCurrentPage(uiState) }
    val snackbarHostState = rememberSnackbarHostState()
    // Each snack message shows in the host that the content draws around the list.
    ObserveEvents(viewModel) { message ->
        when (message) {
            is MentorListMessage.SnackMessage -> snackbarHostState.showSnackbar(message.appearance)
        }
    }
    // Remembered per view model, so the same actions object is kept across recompositions instead
    // of being rebuilt each time.
    val actions = remember(viewModel) {
        // Loading more and retrying a failed next page both call loadNextPage.
        MentorListActions(
            onLoadMore = viewModel::loadNextPage,
            onLoadMoreErrorAction = viewModel::loadNextPage,
            onRatingClick = viewModel::applyToMentor,
            onPreSaleBannerClick = viewModel::openLink,
            onPreSaleBannerShown = viewModel::onButtonClick,
            onMentorClick = viewModel::onMentorClick,
            onMentorShown = viewModel::onMentorShown,
            onBlackFridayClick = viewModel::openBlackFriday,
            onBlackFridayShown = viewModel::onScreenTrack,
            onNewYearClick = viewModel::showAlert,
            onNewYearShown = viewModel::onInfoClick,
        )
    }
    // reload is the retry of the first page's error, and openNextScreen is what the filters button
    // calls.
    AlrorixMentorListContent(uiState, snackbarHostState, viewModel::reload, actions, viewModel::openNextScreen)
}

/**
 * The list's content for [uiState]: its title, the mentors (or the loading, or the first page's
 * error with [onReload]) and, once there are mentors, the filters button, which calls [onFiltersClick].
 */
@Composable
internal fun AlrorixMentorListContent(
    uiState: MentorListUiState,
    snackbarHostState: SnackbarHostState,
    onReload: () -> Unit,
    actions: MentorListActions,
    onFiltersClick: () -> Unit,
) {
    // The grid state is remembered here, above the when. This lets the filters button read the
    // scroll of the grid that MentorDataState draws.
    val lazyGridState = rememberLazyGridState()
    // The host fills the screen and paints its background, so the snackbars show over the whole
    // content.
    SnackbarHost(snackbarHostState, Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0)) {
        Column(Modifier.fillMaxSize()) {
            AlrorixText(stringResource(StringIds.mentorListTitle), AlrorixTheme.typography.subtitle.medium, Modifier.padding(16.dp))
            // The box takes the height left under the title. For a Loaded state with at least one
            // item, the filters button is laid over its bottom. It is full at the top of the grid,
            // when the first visible index is 0, and collapsed once that index is above 0, say 3.
            Box(Modifier.weight(1f)) {
                when (uiState) {
                    is MentorListUiState.Loading -> AlrorixLoader(LoaderSpec.Size48, Modifier.align(Alignment.Center))
                    is MentorListUiState.Loaded -> MentorDataState(uiState, lazyGridState, actions)
                    is MentorListUiState.Error -> NetworkErrorPlaceholder(uiState.placeholderSpec, onReload)
                }
                (uiState as? MentorListUiState.Loaded)?.takeIf { it.items.isNotEmpty() }?.let { state ->
                    AlrorixFilterButton(
                        filtersBadge = state.filledFieldsCount,
                        collapsed = lazyGridState.firstVisibleItemIndex > 0,
                        onClick = onFiltersClick,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                    )
                }
            }
        }
    }
}
