/*
 * Renders the search-history list screen in Compose by connecting a view model's state, one-off
 * events and lifecycle callbacks to stateless composables. Snackbars work in both directions: a
 * ShowSnackbar event opens a snackbar that carries the item id, and the host's action or dismiss
 * events go back to the view model as undo or clear calls. Once the state is Loaded, Content
 * chooses between the populated list and an empty placeholder. Each row sits in a swipe container
 * whose spec lives in a snapshot list kept in the same order as uiState.items.
 */
package ru.hh.applicant.feature.search_history.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.UUID
import ru.hh.applicant.core.ui.base.CommonTextIds
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.disposableRestate
import ru.hh.shared.core.ui.compose_semantics.properties.listItemIndex
import ru.hh.shared.core.ui.compose_semantics.properties.semanticsListLength
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.lazy_list.LazyList
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberLazyListConfig
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.navigationBarButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.AlrorixPlaceholder
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAction
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarDuration
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarEvent
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.swipe.AlrorixSwipe
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeActionSpec
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeDemonstrationSpec
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.utils.compose.LifecycleEffect

/**
 * Shows the navigation bar with no clear button and no divider, with the placeholder between two
 * spacers.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler is a no-op because the button it would belong to is hidden.
        NavigationBarContent(
            clearButtonShown = false,
            showDivider = false,
            onClick = {}
        )
        // This spacer and the one after the placeholder both have weight 1f, so they split the
        // leftover height evenly and the placeholder sits vertically centred.
        Spacer(modifier = Modifier.weight(1f))
        AlrorixPlaceholder(
            PlaceholderSpec(
                PlaceholderSpec.Title(
                    TitleSpec.TitleText(TextRes.fromRes(EmptyStateStrings.title)),
                    TitleSpec.TitleText(TextRes.fromRes(EmptyStateStrings.subtitle))
                ),
                PlaceholderSpec.Image(EmptyStateImages.emptyImage)
            )
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Builds the clear-button spec on every call but attaches it only when clearButtonShown is true;
 * showDivider is passed through as the bar spec's isVisible flag.
 */
@Composable
private fun NavigationBarContent(
    clearButtonShown: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    val title = TextRes.fromRes(EmptyStateStrings.navigationTitle)
    val clearButton = navigationBarButtonSpec(
        LinkSpec(TextRes.fromRes(EmptyStateStrings.clearButton), style = LinkSpec.Style.Accent),
        onClick
    )
    AlrorixNavigationBar(
        rememberStaticNavigationBarSpec(
            title,
            size = NavigationBarTitleSize.Standard,
            rightSpec = if (clearButtonShown) clearButton else null,
            isVisible = showDivider
        )
    )
}

@Composable
fun SearchHistoryListScreen(viewModel: SearchHistoryListViewModel) {
    // Forwards the lifecycle start callback to viewModel.onStart.
    LifecycleEffect(onStart = viewModel::onStart)
    // Starts from Initial. Content draws nothing inside the snackbar host until the state becomes
    // Loaded.
    val state = viewModel.disposableRestate(SearchHistoryListUiState.Initial())
    val searchHistoryEnv = currentSearchHistoryEnv()
    // Remembered so the same spec instance is reused for every snackbar this screen shows.
    val snackbarSpec = remember {
        SnackbarSpec(
            TextRes.fromRes(EmptyStateStrings.snackbarText),
            action = SnackbarAction(TextRes.fromRes(EmptyStateStrings.undoText))
        )
    }
    // Keyed on Unit, so one collector runs for as long as the screen stays in composition. On
    // Dismiss, the payload is the SnackBarPayload attached in the ShowSnackbar handler below, so
    // the dismissed snackbar's item id goes to clearLastAction.
    LaunchedEffect(Unit) {
        searchHistoryEnv.snackbarHostState.events
            .collect {
                when (it) {
                    is SnackbarEvent.ActionClick -> viewModel.undoLastAction()
                    is SnackbarEvent.Dismiss -> viewModel.clearLastAction((it.payload as SnackBarPayload).itemId)
                    else -> Unit
                }
            }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, the observer is removed from the old
    // lifecycle and added to the new one. Only ON_STOP is acted on.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> viewModel.onBottomBarHidden()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from outliving this composable.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Only ShowSnackbar is handled here. Its itemId becomes the payload that the Dismiss branch
    // above reads back.
    ObserveEvents(viewModel) { event ->
        when (event) {
            is SearchHistoryUiEvent.ShowSnackbar -> searchHistoryEnv.snackbarHostState.showSnackbar(
                SnackbarAppearance(
                    snackbarSpec,
                    payload = SnackBarPayload(event.itemId),
                    duration = SnackbarDuration.Short
                )
            )
            else -> Unit
        }
    }
    // Reading state.value during composition subscribes this screen to later state changes.
    val uiState = state.value

    Content(
        uiState = uiState,
        snackbarHostState = searchHistoryEnv.snackbarHostState,
        onClickSearchHistoryItem = viewModel::openHistorySearch,
        onClearHistoryAction = searchHistoryEnv.alertState::show,
        onDeleteItem = viewModel::deleteItem,
        onSwipeDemonstrationFinished = viewModel::onSwipeDemonstrationFinished
    )
    // Confirming routes clearHistory through searchHistoryEnv.requestFocusOn, and dismissing hides
    // the alert.
    ClearHistoryAlert(
        searchHistoryEnv.alertState,
        { searchHistoryEnv.requestFocusOn { viewModel.clearHistory() } },
        { searchHistoryEnv.hideAlert() }
    )
}

/**
 * A single delete action, built once at file level and shared by every row's SwipeSpec.
 */
private val swipeActions = listOf(
    SwipeActionSpec(
        HistoryItemSwipeActions.Delete,
        SwipeActionSpec.Style.Negative,
        AlrorixTheme.icons.delete,
        TextRes.fromRes(CommonTextIds.delete)
    )
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DataStateContent(
    uiState: SearchHistoryListUiState.Loaded,
    onClickSearchHistoryItem: (id: Long) -> Unit,
    onClearHistoryAction: () -> Unit,
    onDeleteItem: (id: Long) -> Unit,
    onSwipeDemonstrationFinished: () -> Unit
) {
    // The list config owns the listState used below to decide whether the divider is shown.
    val lazyColumnSpec = rememberLazyListConfig()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // offset. The divider appears once the list has scrolled away from the top.
    val navigationBarShowDivider by remember {
        derivedStateOf { lazyColumnSpec.listState.canScrollBackward }
    }
    // Keyed on uiState, so every new Loaded state rebuilds all specs and drops any ids set by
    // refreshSwipeIds. For example, with three items and showSwipeDemonstration true, only spec 0
    // gets a demonstration and specs 1 and 2 get null. toMutableStateList lets replacements of
    // single entries recompose the affected rows.
    val swipeSpecs = remember(uiState) {
        uiState.items.mapIndexed { index, _ ->
            SwipeSpec(
                actions = swipeActions,
                demonstration = if (index == 0 && uiState.showSwipeDemonstration) {
                    SwipeDemonstrationSpec(scenario = SwipeDemonstrationSpec.Scenario.ShowEndActions)
                } else {
                    null
                },
                onDemonstrationFinished = { onSwipeDemonstrationFinished() }
            )
        }.toMutableStateList()
    }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBarContent(
            clearButtonShown = true,
            showDivider = navigationBarShowDivider,
            onClick = onClearHistoryAction
        )
        // The test tag and list length are exposed through semantics for UI tests.
        LazyList(
            lazyColumnSpec,
            Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {
                    testTag = "search_history__items_list"
                    semanticsListLength(uiState.items.size)
                }
        ) {
            // Keying by item.id lets animateItem animate removals and keeps row state tied to the
            // item rather than its position. swipeSpecs[index] depends on swipeSpecs having the
            // same size and order as uiState.items, which holds because both come from the same
            // uiState.
            itemsIndexed(
                items = uiState.items,
                key = { _, item -> item.id }
            ) { index, item ->
                val swipeSpec = swipeSpecs[index]
                // The delete callback passes this row's item id. The trailing lambda before the
                // content gives a new id to the spec of every other row.
                AlrorixSwipe(
                    swipeSpec,
                    { onDeleteItem(item.id) },
                    Modifier
                        .animateItem()
                        .listItemIndex(index),
                    { swipeSpecs.refreshSwipeIds(index) }
                ) {
                    AlrorixCell(
                        CellSpec(
                            CellSpec.Content.TitleSubtitle(
                                CellSpec.Content.TextSpec(TextRes.fromString(item.title), 1),
                                CellSpec.Content.TextSpec(TextRes.fromString(item.subtitle))
                            ),
                            paddings = CellSpec.Paddings.All
                        ),
                        onClick = { onClickSearchHistoryItem(item.id) }
                    )
                }
            }
        }
    }
}

// Сбрасывает состояние свайпа у всех элементов, кроме смахнутого, выдавая им новые id
private fun SnapshotStateList<SwipeSpec<HistoryItemSwipeActions>>.refreshSwipeIds(swipedIndex: Int) {
    // Example: with three specs and swipedIndex 1, specs 0 and 2 are replaced by copies with fresh
    // random UUID ids, and spec 1 stays unchanged. Each replacement is a separate write to the
    // snapshot list. An index outside the range leaves no spec untouched.
    indices.forEach { index ->
        if (swipedIndex != index) {
            val newSwipeId = UUID.randomUUID().toString()
            val swipeSpec = this[index]
            this[index] = swipeSpec.copy(id = newSwipeId)
        }
    }
}

/**
 * Wraps the content in the snackbar host so snackbars can appear over it.
 */
@Composable
private fun Content(
    uiState: SearchHistoryListUiState,
    snackbarHostState: SnackbarHostState,
    onClickSearchHistoryItem: (id: Long) -> Unit,
    onClearHistoryAction: () -> Unit,
    onDeleteItem: (id: Long) -> Unit,
    onSwipeDemonstrationFinished: () -> Unit
) {
    SnackbarHost(hostState = snackbarHostState) {
        // A Loaded state with items shows the list, and a Loaded state without items falls through
        // to the empty placeholder. Any other state, such as Initial, renders nothing inside the
        // host.
        if (uiState is SearchHistoryListUiState.Loaded && uiState.items.isNotEmpty()) {
            DataStateContent(
                uiState = uiState,
                onClickSearchHistoryItem = onClickSearchHistoryItem,
                onClearHistoryAction = onClearHistoryAction,
                onDeleteItem = onDeleteItem,
                onSwipeDemonstrationFinished = onSwipeDemonstrationFinished
            )
        } else if (uiState is SearchHistoryListUiState.Loaded) {
            EmptyContent()
        }
    }
}
