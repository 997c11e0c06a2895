package viewmodel

import io.reactivex.Observable
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel

/**
 * A feature's view model seen from a host screen: the host sends it its own UI events, observes
 * its UI state and receives its events, each converted to the host's types.
 */
abstract class BaseViewModelWrapper<Event : Any, UiEvent, UiState> : BaseViewModel<Event>() {

    abstract fun observeUiState(): Observable<UiState>

    protected abstract fun handleUiEvent(uiEvent: UiEvent)

    fun onUiEvent(uiEvent: UiEvent) = handleUiEvent(uiEvent)
}
