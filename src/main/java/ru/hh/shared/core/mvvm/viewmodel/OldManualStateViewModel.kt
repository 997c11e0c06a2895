package ru.hh.shared.core.mvvm.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.scheduler.MainThreadSchedulers

/**
 * View Model, хранящая свой стейт, в который можно произвести частичное обновление, или полностью его поменять.
 */
@Deprecated("Нужно использовать новую ManualStateViewModel, для нее обязательно нужен initialState")
abstract class OldManualStateViewModel<SingleEvent : Any, UiState : Any>(initialState: UiState? = null) : UiStateViewModel<SingleEvent, UiState>() {

    private val stateSubject: BehaviorSubject<UiState> = BehaviorSubject.create()

    final override val uiStateObservable: Observable<UiState> = stateSubject.hide().distinctUntilChanged()

    /**
     * Null until the first state is set.
     */
    final override val currentUiState: UiState?
        get() = stateSubject.value

    private val updatesSubject: PublishSubject<(UiState) -> UiState> = PublishSubject.create()

    init {
        // Without initialState the subject stays empty, and withLatestFrom drops every updateState
        // call until setState is called once.
        if (initialState != null) {
            setState(initialState)
        }
        // Updates are applied on the main thread to the state current when the update is applied.
        updatesSubject.observeOn(MainThreadSchedulers.getMainScheduler())
                .withLatestFrom(stateSubject) { update, state -> update to state }
                .map { (update, state) -> update(state) }
                .subscribe(stateSubject)
    }

    /**
     * Метод для возможности опросить актуальный стейт, который удерживает VM во время жизни
     */
    protected fun getState(): UiState? {
        // Same value as currentUiState.
        return stateSubject.value
    }

    protected fun setState(state: UiState) {
        stateSubject.onNext(state)
    }

    protected fun updateState(update: (UiState) -> UiState) {
        updatesSubject.onNext(update)
    }
}
