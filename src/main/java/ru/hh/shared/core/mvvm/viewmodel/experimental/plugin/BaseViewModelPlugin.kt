package ru.hh.shared.core.mvvm.viewmodel.experimental.plugin

/**
 * A view model plugin that is told when its view model's screen becomes active (attached) and
 * inactive (detached).
 */
abstract class BaseViewModelPlugin : ViewModelPlugin {

    override fun onFirstAttach() = Unit

    override fun onAttach() = onActive()

    override fun onDetach() = onInactive()

    override fun onCleared() = Unit

    open fun onActive() = Unit

    open fun onInactive() = Unit
}
