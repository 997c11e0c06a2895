package ru.hh.applicant.feature.action_cards.presentation

import io.reactivex.Observable
import cells.CellModel
import ru.hh.shared.core.model.state.LoadingUiState
import modules.ActionCardsDomainModule
import modules.ActionCardsTriggersModule
import modules.ActionCardsViewModelModule
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.DiBaseViewModelPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.inject
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.vm
import wrapper.BaseViewModelWrapper

/**
 * Outgoing view-model events are mapped to T1 through eventConverter, and incoming T2 UI events
 * are mapped back through eventUiConverter.
 */
class ActionCardsListVMWrapper<T1, T2>(
    private val eventConverter: (ActionCardsEvent) -> T1,
    private val eventUiConverter: (T2) -> ActionCardsUiEvent
) : BaseViewModelWrapper<T1, T2, LoadingUiState<List<CellModel>>>() {
    /**
     * The scope is keyed by this class name, so every wrapper instance resolves from the same
     * named scope with these three modules.
     */
    private val di: DiBaseViewModelPlugin by inject(scopeProvider = { ActionCardsListVMWrapper::class.java.name }) {
        arrayOf(ActionCardsDomainModule(), ActionCardsTriggersModule(), ActionCardsViewModelModule())
    }

    private val viewModel: ActionCardsListViewModel by vm(di::getViewModel) { event: ActionCardsEvent ->
        publishEvent(eventConverter(event))
    }

    override fun onUiEvent(uiEvent: T2) {
        // Refresh is the only UI event handled here.
        when (eventUiConverter(uiEvent)) {
            is ActionCardsUiEvent.Refresh -> viewModel.onRefreshRequested()
        }
    }

    override fun observeUiState(): Observable<LoadingUiState<List<CellModel>>> {
        return viewModel.getUiStateObservable()
    }
}
