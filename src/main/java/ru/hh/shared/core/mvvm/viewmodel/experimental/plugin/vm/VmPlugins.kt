package ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm

import kotlin.properties.ReadOnlyProperty
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin
import viewmodel.BaseViewModelWrapper

/**
 * Makes a child view model part of this one: it is created on first use, follows this view
 * model's lifecycle from then on, and each event it publishes goes to [onEvent].
 */
fun <Event : Any, VM : BaseViewModel<Event>> BaseViewModel<*>.viewModelPlugin(
    viewModelFactory: () -> VM,
    onEvent: (Event) -> Unit,
): ReadOnlyProperty<Any?, VM> {
    val plugin = ChildViewModelPlugin(viewModelFactory, onEvent)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin.viewModel }
}

/**
 * [viewModelPlugin] for a wrapped feature view model that a host screen talks to.
 */
fun <Event : Any, UiEvent, UiState> BaseViewModel<*>.vmPlugin(
    viewModel: () -> BaseViewModelWrapper<Event, UiEvent, UiState>,
    onEvent: (Event) -> Unit,
): ReadOnlyProperty<Any?, BaseViewModelWrapper<Event, UiEvent, UiState>> =
    viewModelPlugin(viewModel, onEvent)

private class ChildViewModelPlugin<Event : Any, VM : BaseViewModel<Event>>(
    factory: () -> VM,
    private val onEvent: (Event) -> Unit,
) : ViewModelPlugin {

    val viewModel: VM by lazy {
        factory().also { child ->
            eventsDisposable = child.singleEventsObservable.subscribe { onEvent(it) }
        }
    }

    private var eventsDisposable: io.reactivex.disposables.Disposable? = null

    override fun onFirstAttach() = viewModel.onFirstAttach()

    override fun onAttach() = viewModel.onAttach()

    override fun onDetach() = viewModel.onDetach()

    override fun onCleared() {
        eventsDisposable?.dispose()
        viewModel.onCleared()
    }
}
