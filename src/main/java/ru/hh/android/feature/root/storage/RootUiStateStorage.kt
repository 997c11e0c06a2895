package ru.hh.android.feature.root.storage

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground.RootUiState
import toothpick.InjectConstructor

/**
 * What the root Activity shows, kept for the whole app: whether it is in the foreground and whether
 * the home with its tabs is on top (no screen opened over it). The Activity writes it.
 */
@InjectConstructor
class RootUiStateStorage {

    data class State(
        val isForeground: Boolean,
        val isHomeOnTop: Boolean,
    ) {
        /**
         * A root page is the home seen by the user: the Activity in the foreground with no screen above the home.
         */
        fun toRootUiState(): RootUiState = RootUiState(isRootPage = isForeground && isHomeOnTop)
    }

    private val state = BehaviorSubject.createDefault(State(isForeground = false, isHomeOnTop = true))

    fun observeState(): Observable<State> = state.hide()

    fun setForeground(isForeground: Boolean) = update { it.copy(isForeground = isForeground) }

    fun setHomeOnTop(isHomeOnTop: Boolean) = update { it.copy(isHomeOnTop = isHomeOnTop) }

    @Synchronized
    private fun update(change: (State) -> State) {
        state.onNext(change(state.value!!))
    }
}
