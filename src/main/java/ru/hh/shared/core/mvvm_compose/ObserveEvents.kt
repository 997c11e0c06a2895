package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.launch
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

/**
 * Hands each single event of the view model to [onEvent] while the caller is composed; events published with no
 * observer come first, in order.
 */
@Composable
fun <E : Any> ObserveEvents(viewModel: BaseViewModel<E>, onEvent: suspend (E) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(viewModel) {
        val disposable = viewModel.singleEventsObservable.subscribe { event -> coroutineScope.launch { currentOnEvent.value(event) } }
        onDispose { disposable.dispose() }
    }
}
