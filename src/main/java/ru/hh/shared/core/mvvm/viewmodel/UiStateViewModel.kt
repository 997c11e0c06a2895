package ru.hh.shared.core.mvvm.viewmodel

import io.reactivex.Observable

/**
 * A view model with a UI state that its view draws, besides its one-off events.
 */
abstract class UiStateViewModel<SingleEvent : Any, UiState> : BaseViewModel<SingleEvent>() {

    abstract val currentUiState: UiState?

    abstract val uiStateObservable: Observable<UiState>
}
