package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Observable

/**
 * The last value of [observable], subscribed while this is in the composition for [key]; null
 * until the first value comes.
 */
@Composable
fun <T : Any> disposableRxEffect(key: Any, observable: Observable<T>): State<T?> {
    val state = remember(key) { mutableStateOf<T?>(null) }
    DisposableEffect(key) {
        val disposable = observable.subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
