package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel

/**
 * The view model's UI state as Compose state, [initial] until it sends one; the subscription ends
 * when the caller leaves the composition.
 */
@Composable
fun <T> UiStateViewModel<*, T>.disposableRestate(initial: T): State<T> = uiStateObservable.subscribeAsState(initial)
