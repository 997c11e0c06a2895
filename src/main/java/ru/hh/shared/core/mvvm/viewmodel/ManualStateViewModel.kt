package ru.hh.shared.core.mvvm.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.scheduler.MainThreadSchedulers

/**
 * View Model, хранящая свой стейт, в который можно произвести частичное обновление, или полностью его поменять.
 * Весь переданный в конструктор стейт будет транслирован через [uiStateObservable] всегда минимум 1 раз.
 */
abstract class ManualStateViewModel<SingleEvent : Any, UiState : Any> constructor(private val initialState: UiState) : UiStateViewModel<SingleEvent, UiState>() {

    private val stateSubject: BehaviorSubject<UiState> = BehaviorSubject.create()

    /**
     * Setting a state equal to the current one emits nothing.
     */
    final override val uiStateObservable: Observable<UiState> = stateSubject.hide().distinctUntilChanged()

    private val updatesSubject: PublishSubject<(UiState) -> UiState> = PublishSubject.create()

    init {
        // Seeds the state before updates are wired, so withLatestFrom always has a state and no
        // update is dropped.
        setState(initialState)
        // Each update is moved to the main thread, paired with the state current at that moment, then
        // applied and emitted as the new state.
        updatesSubject.observeOn(MainThreadSchedulers.getMainScheduler())
                .withLatestFrom(stateSubject) { update, state -> update to state }
                .map { (update, state) -> update(state) }
                .subscribe(stateSubject)
    }

    final override val currentUiState: UiState
        get() = stateSubject.value ?: initialState

    protected fun setState(state: UiState) {
        stateSubject.onNext(state)
    }

    protected fun updateState(update: (UiState) -> UiState) {
        updatesSubject.onNext(update)
    }
}
