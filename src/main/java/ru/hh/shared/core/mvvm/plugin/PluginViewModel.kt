package ru.hh.shared.core.mvvm.plugin

import io.reactivex.disposables.Disposable
import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * The view model that [provider] gives, kept for the fragment's life; its events go to [onEvent]
 * while the fragment is resumed.
 */
fun <E : Any, VM : BaseViewModel<E>> FragmentRef.pluginViewModel(
    provider: () -> VM,
    onEvent: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> {
    val plugin = ViewModelsPlugin(provider, onEvent)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin.viewModel }
}

/**
 * [pluginViewModel] under the name the fragments call it by.
 */
fun <E : Any, VM : BaseViewModel<E>> FragmentRef.viewModelPlugin(
    viewModelProvider: () -> VM,
    handleEvent: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> = pluginViewModel(viewModelProvider, handleEvent)

/**
 * [pluginViewModel] whose ui states also go to [renderState] while the fragment is resumed.
 */
fun <E : Any, S, VM : UiStateViewModel<E, S>> FragmentRef.viewModelPlugin(
    viewModelProvider: () -> VM,
    renderState: (S) -> Unit,
    handleEvent: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> {
    val plugin = ViewModelsPlugin(viewModelProvider, handleEvent)
    addPlugin(plugin)
    addPlugin(object : FragmentPlugin {
        private var states: Disposable? = null

        override fun onResume() {
            states = plugin.viewModel.uiStateObservable.subscribe(renderState)
        }

        override fun onPause() {
            states?.dispose()
            states = null
        }
    })
    return ReadOnlyProperty { _, _ -> plugin.viewModel }
}

/**
 * [viewModelPlugin] under the names container fragments give its parts: the view model
 * [factory] makes, its ui states handed to [selector] and its events to [eventsConsumer].
 */
fun <E : Any, S, VM : UiStateViewModel<E, S>> FragmentRef.viewModel(
    factory: () -> VM,
    selector: (S) -> Unit,
    eventsConsumer: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> = viewModelPlugin(factory, selector, eventsConsumer)
