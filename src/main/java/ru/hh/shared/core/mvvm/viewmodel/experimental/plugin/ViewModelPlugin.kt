package ru.hh.shared.core.mvvm.viewmodel.experimental.plugin

/**
 * A part of a view model that lives through the view model's lifecycle.
 */
interface ViewModelPlugin {
    fun onFirstAttach()

    fun onAttach()

    fun onDetach()

    fun onCleared()
}
