package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel

/**
 * The view model's UI state as Compose state: [initial] (which may be none yet) until the view model
 * sends one; the subscription ends when the caller leaves the composition.
 */
@Composable
fun <T> disposableValue(viewModel: UiStateViewModel<*, T>, initial: T?): State<T?> {
    val state = remember(viewModel) { mutableStateOf(initial) }
    DisposableEffect(viewModel) {
        val disposable = viewModel.uiStateObservable.subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
