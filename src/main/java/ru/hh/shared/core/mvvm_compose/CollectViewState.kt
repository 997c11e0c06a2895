package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel

/**
 * The view model's UI state as Compose state: its current state, or [initial] until it has one.
 */
@Composable
fun <T : Any> collectViewState(viewModel: UiStateViewModel<*, T>, initial: T): State<T> =
    viewModel.uiStateObservable.subscribeAsState(viewModel.currentUiState ?: initial)
