package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Observable
import ru.hh.shared.core.mvvm.viewmodel.CoreViewModel

/**
 * The latest value of [observable], a view model's stream, while the caller is in the
 * composition; null until the first one comes.
 */
@Composable
fun <T : Any> rememberRxState(viewModel: CoreViewModel, observable: Observable<T>): State<T?> {
    val state = remember(viewModel) { mutableStateOf<T?>(null) }
    DisposableEffect(viewModel) {
        val disposable = observable.subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
