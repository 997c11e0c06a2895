package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

/**
 * Hands the view model's one-off events to [onEvent] while this is in the composition. Events
 * published meanwhile wait in the view model's queue.
 */
@Composable
fun <E : Any> BaseViewModel<E>.DisposableRxEffect(onEvent: (E) -> Unit) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(this) {
        val disposable = singleEventsObservable.subscribe { currentOnEvent.value(it) }
        onDispose { disposable.dispose() }
    }
}
