package ru.hh.applicant.feature.action_cards

import app.applicant2.ActionCardsDeps
import cells.CellModel
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.applicant.feature.action_cards.presentation.ActionCardsListVMWrapper
import ru.hh.shared.core.model.state.LoadingUiState
import viewmodel.BaseViewModelWrapper

/**
 * Hands each host screen its own cards list; the lists read the profile repository from the
 * action cards' scope.
 */
class ActionCardsApiImpl(
    @Suppress("unused") private val dependencies: ActionCardsDeps,
) : ActionCardsApi {

    override fun <Event : Any, UiEvent> createVm(
        convertOut: (ActionCardsEvent) -> Event,
        convertIn: (UiEvent) -> ActionCardsUiEvent?,
    ): BaseViewModelWrapper<Event, UiEvent, LoadingUiState<List<CellModel>>> =
        ActionCardsListVMWrapper(convertOut, convertIn)
}
