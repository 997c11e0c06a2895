/*
 * Renders the main screen as one lazy column driven by a view model. MainScreen restores the saved
 * scroll position into the list state, reacts to one-off view model events (snackbars, scroll to
 * top, cell clicks) and subscribes to the UI state it hands to MainScreenContent.
 * MainScreenContent lays out optional search, user activity and auto-response cells, a horizontal
 * row of action cards and the vacancies, wrapping most vacancies in a swipe-to-delete wrapper.
 * User actions go back as MainScreenUiEvent values through dispatchUiEvent, and when the screen
 * leaves composition the current scroll position is written back to the view model.
 */
package ru.hh.applicant.feature.main_screen.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import cells.CellModel
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiEvent
import ru.hh.applicant.feature.main_screen.ui.model.MainScreenUiState
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.compose_semantics.properties.listItemIndex
import ru.hh.shared.core.ui.compose_semantics.properties.setListLength
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.vacancy.card.ui.components.swipe.VacancyCardSwipe
import ru.hh.shared.core.vacancy.card.ui.components.swipe.VacancyItemSwipeActionType
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixPadding
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.utils.compose.showSnackbar
import testtags.ActionCardTags

/**
 * Wires the view model to the stateless MainScreenContent; the event handler, the scroll saving
 * and the state subscription all share one environment created by rememberEnvironment.
 */
@Composable
internal fun MainScreen(
  viewModel: MainScreenViewModel,
  modifier: Modifier = Modifier,
) {
  val initialScrollState = viewModel.getScrollState()
  val mainScreenEnvironment = rememberEnvironment(initialScrollState.first, initialScrollState.second)
  val snackbarHostState = remember { SnackbarHostState() }

  // A cell click is turned straight back into an ItemSelected UI event. Idle, DismissSnackbar and
  // ShowActionCard are ignored here.
  viewModel.DisposableRxEffect { event ->
    when (event) {
      is MainScreenEvent.Idle -> Unit

      is MainScreenEvent.ShowSnackbar -> {
        mainScreenEnvironment.lifecycleOwner.lifecycleScope.showSnackbar(
          snackbarHostState = snackbarHostState,
          message = event.message,
          actionMessage = event.actionMessage,
          onActionButtonClick = event.onActionButtonClick,
        )
      }

      is MainScreenEvent.DismissSnackbar -> Unit

      is MainScreenEvent.ShowActionCard -> Unit

      is MainScreenEvent.ShowMultiabilityPoint -> {
        // Only a message is passed, so this snackbar has no action button.
        mainScreenEnvironment.lifecycleOwner.lifecycleScope.showSnackbar(
          snackbarHostState = snackbarHostState,
          message = event.message,
        )
      }

      is MainScreenEvent.CellClickEvent -> viewModel.dispatchUiEvent(MainScreenUiEvent.ItemSelected(event.clickableElementId))

      is MainScreenEvent.ScrollToTop -> {
        // animateScrollToItem suspends, so it runs in the composition's coroutine scope, which is
        // cancelled when the screen leaves composition.
        mainScreenEnvironment.coroutineScope.launch { mainScreenEnvironment.lazyListState.animateScrollToItem(0) }
      }
    }
  }

  // Keyed on Unit, so it is set up once per entry into composition, and onDispose reads the list
  // position at the moment the screen leaves.
  DisposableEffect(Unit) {
    onDispose {
      with(mainScreenEnvironment) {
        viewModel.setScrollState(
          lazyListState.firstVisibleItemIndex,
          lazyListState.firstVisibleItemScrollOffset,
        )
      }
    }
  }

  // Until the observable emits, the view model's last state is shown, or an empty
  // MainScreenUiState when that is null.
  val uiState by viewModel.uiStateObservable.subscribeAsState(viewModel.currentUiState ?: MainScreenUiState())

  MainScreenContent(
    state = uiState,
    lazyListState = mainScreenEnvironment.lazyListState,
    lazyRowState = mainScreenEnvironment.lazyRowState,
    onItemDelete = viewModel::dispatchUiEvent,
    onActionCardsShown = viewModel::dispatchUiEvent,
    modifier = modifier,
  )
}

/**
 * Lays out the items in a fixed order: search bar, user activity, action cards, auto-response,
 * then vacancies.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun MainScreenContent(
  state: MainScreenUiState,
  lazyListState: LazyListState,
  lazyRowState: LazyListState,
  onItemDelete: (MainScreenUiEvent) -> Unit,
  onActionCardsShown: (MainScreenUiEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  LazyColumn(
    modifier = modifier.testTag("main_screen__items_list"),
    state = lazyListState,
  ) {
    val searchCell = state.searchCell
    val userActivity = state.userActivity
    val actionCards = state.actionCards
    val vacancies = state.vacancies
    val autoResponse = state.autoResponse
    val isLastNoSwipe = state.isLastNoSwipe

    searchCell?.let { cell ->
      item(key = "SearchBar," + cell, contentType = "SearchBar") {
        cell.Content(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        )
      }
    }

    userActivity?.let {
      item(key = "UserActivity,$it", contentType = "UserActivity") {
        userActivity.Content(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 16.dp),
        )
      }
    }

    // Ленив ряд с карточками
    item(key = "ActionCards,$actionCards", contentType = "ActionCards") {
      // No extra top space is needed when the user activity cell is present, because that cell
      // already adds 16dp below itself.
      val topSpacing = if (userActivity != null) {
        AlrorixBaseSpacings.Space0X
      } else {
        AlrorixBaseSpacings.Space3X
      }
      // The action card row is emitted even when the list is empty. onShown reports
      // ActionCardsShown to the view model.
      LazyRow(
        modifier = Modifier
          .fillMaxWidth()
          .onShown { onActionCardsShown.invoke(MainScreenUiEvent.ActionCardsShown()) }
          .wrapContentHeight()
          .alrorixPadding(top = topSpacing)
          .semantics {
            testTag = "main_screen_action_cards__items_list"
            setListLength(actionCards.size)
          },
        state = lazyRowState,
      ) {
        // Adding the index keeps keys unique even for equal cells. With three cards, card 0 gets
        // 16dp start and 12dp end, card 1 gets 12dp end and card 2 gets 16dp end. A single card
        // gets 16dp on both sides.
        itemsIndexed(actionCards, key = { i, cell -> "ActionCard,$cell,$i" }) { i, item ->
          item.Content(
            modifier = Modifier
              .padding(
                start = if (i == 0) 16.dp else 0.dp,
                end = if (i == actionCards.size - 1) 16.dp else 12.dp,
              )
              .listItemIndex(i)
              .testTag(ActionCardTags.itemTag(i)),
          )
        }
      }
    }

    autoResponse?.let { stateData ->
      item(key = "AutoResponse,$autoResponse", contentType = "AutoResponse") {
        stateData.Content(
          modifier = Modifier.padding(top = 28.dp),
        )
      }
    }

    // первый элемент и, при isLastNoSwipe, последний выводятся без свайпа
    val noSwipeIndexes = setOfNotNull(0, if (isLastNoSwipe) vacancies.lastIndex else null)

    // With four vacancies and isLastNoSwipe set, noSwipeIndexes is {0, 3}, so only indexes 1 and 2
    // are swipeable. With one vacancy, both entries are 0. With none, lastIndex is -1 and no items
    // are emitted.
    vacancies.forEachIndexed { index, vacancy ->
      item(key = "Vacancy,$vacancy,$index", contentType = "VacancyListItem") {
        // Both branches put the same test tag and list length on the item, so the vacancies look
        // alike to tests whether or not they swipe.
        if (index in noSwipeIndexes) {
          vacancy.Content(
            modifier = Modifier.semantics {
              testTag = "main_screen__vacancies_list"
              setListLength(vacancies.size)
            },
          )
        } else {
          WrapInSwipe(
            onItemDelete = onItemDelete,
            model = vacancy,
            content = { vacancy.Content(modifier = Modifier) },
            modifier = Modifier.semantics {
              testTag = "main_screen__vacancies_list"
              setListLength(vacancies.size)
            },
          )
        }
      }
    }
  }
}

/**
 * Обертка для свайпов удаления
 */
@Composable
private fun WrapInSwipe(
  onItemDelete: (MainScreenUiEvent) -> Unit,
  model: CellModel,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The swipe callback is remembered per handler and model, so it is rebuilt only when either
  // changes. Only Delete dispatches DeleteItem for this model; other swipe actions do nothing.
  VacancyCardSwipe(
    onSwipe = remember(onItemDelete, model) {
      { action: VacancyItemSwipeActionType ->
        when (action) {
          VacancyItemSwipeActionType.Delete -> onItemDelete(MainScreenUiEvent.DeleteItem(model))
          else -> Unit
        }
      }
    },
    modifier = modifier.padding(
      horizontal = 16.dp,
      vertical = 6.dp,
    ),
    content = { content() },
  )
}

/**
 * Bundles per-composition objects for MainScreen. The vertical list starts at the given index and
 * offset, while the action card row always starts at its beginning.
 */
@Composable
private fun rememberEnvironment(
  initialFirstVisibleItemIndex: Int,
  initialFirstVisibleItemScrollOffset: Int,
): MainScreenEnvironment {
  val context = LocalContext.current
  val coroutineScope = rememberCoroutineScope()
  val lifecycleOwner = LocalLifecycleOwner.current

  val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)
  val lazyRowState = rememberLazyListState()

  return MainScreenEnvironment(
    context = context,
    coroutineScope = coroutineScope,
    lifecycleOwner = lifecycleOwner,
    lazyListState = lazyListState,
    lazyRowState = lazyRowState,
  )
}
