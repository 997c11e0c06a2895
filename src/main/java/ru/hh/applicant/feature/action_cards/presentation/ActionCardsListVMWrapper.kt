/*
 * Adapts the action cards list view model to a generic wrapper whose outer event types are chosen
 * by the caller through two converters. Events from the view model go through eventConverter
 * before they are published, and incoming UI events go through eventUiConverter, where only a
 * Refresh result reaches the view model. The view model is built by the view model plugin from the
 * dependency scope that the di plugin opens under the action cards facade's scope.
 */
package ru.hh.applicant.feature.action_cards.presentation

import io.reactivex.Observable
import cells.CellModel
import ru.hh.shared.core.model.state.LoadingUiState
import modules.ActionCardsDomainModule
import modules.ActionCardsTriggersModule
import modules.ActionCardsViewModelModule
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.applicant.feature.action_cards.ActionCardsFacade
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di.diPlugin
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.vm.viewModelPlugin
import viewmodel.BaseViewModelWrapper

class ActionCardsListVMWrapper<T1 : Any, T2>(
    private val eventConverter: (ActionCardsEvent) -> T1,
    private val eventUiConverter: (T2) -> ActionCardsUiEvent?
) : BaseViewModelWrapper<T1, T2, LoadingUiState<List<CellModel>>>() {
    /**
     * Each wrapper opens its own scope under the action cards' scope, with these three modules.
     */
    private val di by diPlugin(
        parentScopeProvider = { ActionCardsFacade().scope.name },
        modulesProvider = { arrayOf(ActionCardsDomainModule(), ActionCardsTriggersModule(), ActionCardsViewModelModule()) }
    )

    private val viewModel: ActionCardsListViewModel by viewModelPlugin(
        viewModelFactory = { di.scope.getInstance(ActionCardsListViewModel::class.java) },
        onEvent = { event: ActionCardsEvent -> publishEvent(eventConverter(event)) }
    )

    override fun handleUiEvent(uiEvent: T2) {
        // A null result or any other converted event is dropped without effect.
        when (eventUiConverter(uiEvent)) {
            is ActionCardsUiEvent.Refresh -> viewModel.onRefreshRequested()
            else -> Unit
        }
    }

    override fun observeUiState(): Observable<LoadingUiState<List<CellModel>>> {
        // State passes straight through from the view model with no further mapping.
        return viewModel.uiStateObservable
    }
}
