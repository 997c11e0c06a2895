/*
 * Shows a suggestion list in a bottom sheet, driven by a view model taken from the DI scope. The
 * view model is attached on start, detached on stop and told when the screen is removed. Its UI
 * state becomes the layout spec, and its one-off feedback events go to environment helpers: hiding
 * the sheet, haptics, snackbars and the empty case. The typed query is kept in saveable state. It
 * reaches the view model in two ways: it is submitted on the IME action when the state holds data,
 * and it is streamed trimmed and debounced.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import ui.feedback.FeedbackEffect
import haptic.rejectFeedbackType
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.disposableRestate
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberSearchInput
import ru.hh.shared.core.ui.alrorix.component.snackbar.LocalSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.suggest.AlrorixSuggestBottomSheetLayout
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import shake.ShakeConfig
import shake.rememberShakeController

@Composable
fun Screen.SuggestScreenContent(
    params: SuggestParams,
    modifier: Modifier = Modifier,
) {
    // The environment reads composition locals, so it has to be built inside composition on each
    // recomposition.
    val env = rememberEnv()

    val scope = LocalDiScope.current
    // Remembering the instance means it is fetched from the scope once, not on every
    // recomposition.
    val viewModel = remember { scope.getInstance(SuggestViewModel::class.java) }
    // The view model is active only between start and stop, so it stays attached only while the
    // screen is visible.
    LifecycleScreenEffect {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.onAttach()
                Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                else -> Unit
            }
        }
    }
    // This runs when the screen leaves navigation for good, not when it merely leaves composition.
    OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }

    val spec by viewModel.disposableRestate(viewModel.currentUiState)
    viewModel.DisposableRxEffect { uiEvent ->
        when (uiEvent) {
            is FeedbackEffect.Close -> env.hideBottomSheet()
            is FeedbackEffect.Vibro -> env.performHaptic(HapticFeedbackType.rejectFeedbackType())
            is FeedbackEffect.Snack -> env.showSnackbar(uiEvent.message)
            is FeedbackEffect.EmptyEffect -> env.onEmpty()
        }
    }

    // The saver keeps both text and selection across recreation. The initial query from params is
    // used only when no saved value exists.
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(params.initialSearchQuery)) }

    AlrorixSuggestBottomSheetLayout(
        state = spec,
        navigationBarSpec = params.navigationBarSpec,
        shake = env.shake,
        onEmptyClick = env::hideBottomSheet,
        onCloseClick = viewModel::onBackButtonClick,
        onLinksAction = viewModel::onLinkButtonClick,
        searchSpec = rememberSearchInput(
            payload = remember {
                // With no keys, this copy is made once, so later changes to params.searchInputSpec
                // are not picked up.
                params.searchInputSpec.copy(
                    isEnabled = true,
                    requestFocus = true,
                )
            },
            value = query,
            onValueChange = { query = it },
            onSearch = remember(spec.state, query.text.trim()) {
                { _: ImeAction ->
                    spec.state.withDataState {
                        // The keys rebuild the lambda when the state or trimmed text changes.
                        // Input "  java " is submitted as "java". Outside the Data state nothing
                        // is sent, yet the handler still returns true.
                        viewModel.onSearchSubmit(query.text.trim(), this)
                    }
                    true
                }
            },
        ),
        analyticsParams = params.analyticsParams,
        listComponent = { _, model ->
            viewModel.onSuggestClick(null, model)
        },
        modifier = modifier,
    )
    // The Unit key starts the collector once, so the delay read from params is the one current at
    // first launch. Because distinctUntilChanged comes before debounce, typing "java", "jav",
    // "java" quickly can still deliver "java" again.
    LaunchedEffect(Unit) {
        // Обрезанный запрос уходит во вью-модель только при изменении и после паузы ввода
        snapshotFlow { query }
            .map { it.text.trim() }
            .distinctUntilChanged()
            .debounce(params.searchDelayInMillis)
            .collect(viewModel::onSearchChange)
    }
}

/**
 * Gathers the platform, navigation and DI handles that the feedback events need into one
 * SuggestEnv.
 */
@Composable
private fun rememberEnv(): SuggestEnv {
    val context = LocalContext.current
    val hapticFeedback = LocalHapticFeedback.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val bottomSheetState = LocalBottomSheetState.current
    val shake = rememberShakeController(ShakeConfig(5, 700, 5f))
    val scope = LocalDiScope.current
    // A new SuggestEnv is created on every recomposition, while the coroutine scope and shake
    // controller inside it are remembered.
    return SuggestEnv(
        context,
        hapticFeedback,
        coroutineScope,
        lifecycleOwner,
        snackbarHostState,
        bottomSheetState,
        shake,
        scope,
    )
}

/**
 * Выполняет [action], только если состояние саджеста содержит данные.
 */
private fun <DataModel : Parcelable> SuggestSpec.State<out DataModel>.withDataState(
    action: SuggestSpec.State.Data<DataModel>.() -> Unit,
): Unit? = (this as? SuggestSpec.State.Data<DataModel>)?.action()
