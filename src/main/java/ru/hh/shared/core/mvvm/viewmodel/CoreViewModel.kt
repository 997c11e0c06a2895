package ru.hh.shared.core.mvvm.viewmodel

import androidx.annotation.CallSuper
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin

/**
 * Lifecycle of a view model: attached while its view is shown, cleared once it is no longer
 * needed. Each call is handed on to the plugins added to it, in the order they were added.
 */
abstract class CoreViewModel {

    private val plugins = mutableListOf<ViewModelPlugin>()
    private var wasAttached = false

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
    open fun onCleared() = plugins.forEach(ViewModelPlugin::onCleared)
}
