package ru.hh.shared.core.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import androidx.annotation.CallSuper
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin

/**
 * Lifecycle of a view model: attached while its view is shown, cleared once it is no longer
 * needed. Each call is handed on to the plugins added to it, in the order they were added.
 */
abstract class CoreViewModel {

    private val plugins = mutableListOf<ViewModelPlugin>()
    private var wasAttached = false
    private var coroutineScope: CoroutineScope? = null

    /**
     * The coroutines of the view model, on the main thread; cancelled when it is cleared.
     */
    val viewModelScope: CoroutineScope
        get() = coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { coroutineScope = it }

    fun addPlugin(plugin: ViewModelPlugin) {
        plugins.add(plugin)
    }

    /**
     * The same as [onAttach]; screens call either.
     */
    fun attach() = onAttach()

    fun detach() = onDetach()

    fun clear() = onCleared()

    /**
     * The screen that hosts the view model is gone for good: the view model is cleared.
     */
    fun onHostFinish() = clear()

    /**
     * Also marks the view model attached, so that a later [onAttach] doesn't run it again.
     */
    @CallSuper
    open fun onFirstAttach() {
        wasAttached = true
        plugins.forEach(ViewModelPlugin::onFirstAttach)
    }

    /**
     * The first attach runs [onFirstAttach] before the rest.
     */
    @CallSuper
    open fun onAttach() {
        if (!wasAttached) {
            onFirstAttach()
        }
        plugins.forEach(ViewModelPlugin::onAttach)
    }

    @CallSuper
    open fun onDetach() = plugins.forEach(ViewModelPlugin::onDetach)

    @CallSuper
    open fun onCleared() {
        coroutineScope?.cancel()
        coroutineScope = null
        plugins.forEach(ViewModelPlugin::onCleared)
    }
}
