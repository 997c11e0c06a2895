/*
 * Connects a SelectViewModel to the select bottom sheet. The view model's state stream drives the
 * rendered layout, and its one-off events drive navigation, scrolling the list to the top, and an
 * exit-confirmation alert. User actions from the layout go straight back to view model methods,
 * and the search text is debounced before it is reported. When the analytics params allow it, a
 * lifecycle observer tracks the screen as shown on each start and clears the analytics screen on
 * stop and on disposal. The coroutine scope, list state, DI scope and keyboard controller travel
 * together in the env built at the top of each composition.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import com.github.terrakok.modo.stack.LocalStackNavigation
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.navigationBarOptionsSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.AlrorixSelectBottomSheetLayout
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import strings.SelectStrings
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiEvent
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiState

/** Select bottom sheet bound to [SelectViewModel], with the exit confirmation alert. */
@Composable
public fun SelectScreenContent(
    viewModel: SelectViewModel,
    selectParams: SelectParams,
    modifier: Modifier = Modifier
) {
    val env = rememberEnv()
    val stackNavContainer = LocalStackNavigation.current
    // Read once in remember, so every recomposition passes the same starting value to
    // subscribeAsState instead of re-reading the view model.
    val initialUiState = remember { viewModel.currentUiStateOrDefault }
    val uiState = viewModel.uiStateObservable.subscribeAsState(initialUiState)

    val showAlertState = rememberAlertStateV1()
    val showAlertSpec =
        rememberAlertSpec(
            title = TextRes.fromRes(SelectStrings.exitAlertTitle),
            message = TextRes.fromRes(SelectStrings.exitAlertMessage),
            primaryButton =
                AlertSpec.AlertButtonSpec(
                    ButtonSpec.State(TextRes.fromRes(SelectStrings.exitAlertPrimaryButton))
                ),
            secondaryButton =
                AlertSpec.AlertButtonSpec(
                    ButtonSpec.State(TextRes.fromRes(SelectStrings.exitAlertSecondaryButton))
                )
        )

    if (selectParams.analyticsParams.isScreenShownEnabled) {
        val scope = LocalDiScope.current
        val screenAnalyticsTracker = remember(scope) {
            // The cast throws ClassCastException if the instance bound for SelectAnalytics does
            // not implement ScreenAnalytics.
            scope.getInstance(SelectAnalytics::class.java, null) as ScreenAnalytics
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is added once when this branch enters composition. A
        // lifecycle that is already started replays ON_START to a newly added observer, which
        // tracks the screen immediately. If isScreenShownEnabled later turns false, the branch
        // leaves composition and the returned disposable runs.
        DisposableEffect(Unit) {
            val observer = ScreenShownObserver(screenAnalyticsTracker)
            lifecycleOwner.lifecycle.addObserver(observer)
            ScreenShownDisposable(lifecycleOwner, observer)
        }
    }


    // Remembered without keys, so this lambda keeps the env, alert state and view model from the
    // first composition. Inside one coroutine it hides the alert before calling onConfirmExit.
    val onShowAlertConfirm: () -> Unit = remember {
        {
            env.coroutineScope.launch {
                showAlertState.hide()
                viewModel.onConfirmExit()
            }
        }
    }


    // Keyed on env and showAlertState, so the lambda is rebuilt whenever either compares unequal
    // to its previous value.
    val onAlertDismiss: () -> Unit = remember(env, showAlertState) {
        {
            env.coroutineScope.launch {
                showAlertState.hide()
            }
        }
    }

    AlrorixAlertV1(
        spec = showAlertSpec,
        onPrimaryButtonClick = onShowAlertConfirm,
        onSecondaryButtonClick = onAlertDismiss,
        alertState = showAlertState
    )

    // Exit goes to processExitAction, Loaded scrolls the list to the top, and ShowAlert opens the
    // confirmation alert. The alert itself is shown or hidden only through showAlertState.
    viewModel.DisposableRxEffect { uiEvent ->
        when (uiEvent) {
            is SelectUiEvent.Exit -> processExitAction(uiEvent.action, stackNavContainer, env)
            is SelectUiEvent.Loaded -> env.coroutineScope.launch {
                // The scroll to item 0 starts 100 ms after the Loaded event. It runs on the
                // composition's scope, which is cancelled if this content leaves composition
                // first, so the pending scroll is then dropped.
                delay(100)
                env.lazyListState.scrollToItem(0)
            }
            is SelectUiEvent.ShowAlert -> env.coroutineScope.launch { showAlertState.show() }
        }
    }

    // Renders from uiState.value, so each newly emitted state recomposes the sheet.
    SelectInternalContent(
        state = uiState.value,
        env = env,
        selectParams = selectParams,
        onCheckedChange = viewModel::onCheckedChange,
        onSearchInputChange = viewModel::onSearchInputChange,
        onApplyButtonClick = viewModel::onApplyButtonClick,
        onResetButtonClick = viewModel::onResetButtonClick,
        onErrorButtonClick = viewModel::onErrorButtonClick,
        onLinkButtonClick = viewModel::onLinkButtonClick,
        onBackButtonClick = viewModel::onBackClick,
        onCloseButtonClick = viewModel::onCloseClick,
        modifier = modifier
    )
}

/** Renders the select bottom sheet and reports the debounced search query. */
@Composable
private fun SelectInternalContent(
    state: SelectUiState,
    env: SelectBottomSheetEnv,
    selectParams: SelectParams,
    onCheckedChange: (SelectItemData) -> Unit,
    onSearchInputChange: (String) -> Unit,
    onApplyButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onErrorButtonClick: () -> Unit,
    onLinkButtonClick: () -> Unit,
    onBackButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Saved with TextFieldValue.Saver so the text, selection and cursor survive recreation.
    // state.query is used only when the value is first created, and later state changes do not
    // overwrite what the user typed.
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(state.query))
    }

    val selectSpec = state.spec
    val navSpec = navigationBarSpecRemember(env = env)
    // No search field is built when searchInputSpec is null. Otherwise each edit writes to query,
    // and the LaunchedEffect below picks it up.
    val searchSpec = selectParams.searchInputSpec?.let { searchInput ->
        navigationBarOptionsSpec(searchInput, query, { query = it })
    }

    val listState = env.lazyListState

    AlrorixSelectBottomSheetLayout(
        spec = selectSpec,
        navigationBarSpec = navSpec,
        onCheckedChange = { _, item, _ ->
            if (item != null) {
                // A null item is ignored, but in Multiple mode the keyboard is still hidden on
                // every check change.
                onCheckedChange(item)
            }
            if (selectParams.selectType is SelectParams.SelectMode.Multiple) {
                env.keyboardController?.hide()
            }
        },
        modifier = modifier,
        searchInputSpec = searchSpec,
        lazyListState = listState,
        onApplyButtonClick = onApplyButtonClick,
        onResetButtonClick = onResetButtonClick,
        onErrorButtonClick = onErrorButtonClick,
        onLinkButtonClick = onLinkButtonClick,
        onBackButtonClick = onBackButtonClick,
        onCloseButtonClick = onCloseButtonClick
    )

    // Starts once, so the searchDebounceMills read here stays fixed even if selectParams changes.
    // snapshotFlow also emits the starting query, which is reported after one debounce period. For
    // example, with a 300 ms debounce, typing "a" then "b" 100 ms apart reports only "ab".
    // distinctUntilChanged compares whole TextFieldValues, so moving only the cursor can report
    // the same text again.
    LaunchedEffect(Unit) {
        snapshotFlow { query }
            .debounce(selectParams.searchDebounceMills)
            .distinctUntilChanged()
            .map { it.text }
            .collect(onSearchInputChange)
    }
}

@Composable
private fun navigationBarSpecRemember(env: SelectBottomSheetEnv): SuggestNavigationBarSpec {
    // Remembered without keys, so the converter is looked up and the navigation bar spec is built
    // only once for this composition.
    return remember {
        env.diScope.getInstance(SelectUiStateConverter::class.java, null)
            .createNavigationBarSpec()
    }
}

/**
 * Called for each Exit event. It either pops the current stack screen or dismisses the sheet, as
 * described at the branch below.
 */
private fun processExitAction(
    exitAction: SelectFeature.ExitAction,
    stack: StackNavContainer,
    env: SelectBottomSheetEnv
) {
    when {
        // Back calls stack.back() only when stack.navigationState.stack has more than one entry and its last entry
        // is not a DialogScreen. Every other case, including any non-Back action, hides the bottom
        // sheet.
        exitAction == SelectFeature.ExitAction.Back && stack.navigationState.stack.size > 1 && stack.navigationState.stack.last() !is DialogScreen -> {
            stack.back()
        }
        else -> {
            env.dismiss()
        }
    }
}

@Composable
private fun rememberEnv(): SelectBottomSheetEnv {
    // A new env object is built on every recomposition. Only the coroutine scope and the list
    // state inside it are remembered; the other parts are read from composition locals each time.
    return SelectBottomSheetEnv(
        context = LocalContext.current,
        lifecycleOwner = LocalLifecycleOwner.current,
        coroutineScope = rememberCoroutineScope(),
        bottomSheetState = LocalBottomSheetState.current,
        lazyListState = rememberLazyListState(),
        diScope = LocalDiScope.current,
        keyboardController = LocalSoftwareKeyboardController.current
    )
}
