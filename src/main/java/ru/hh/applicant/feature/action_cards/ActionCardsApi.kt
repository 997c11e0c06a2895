package ru.hh.applicant.feature.action_cards

import cells.CellModel
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsEvent
import ru.hh.applicant.feature.action_cards.di.outer.model.ActionCardsUiEvent
import ru.hh.shared.core.model.state.LoadingUiState
import viewmodel.BaseViewModelWrapper

/**
 * What a host screen asks of the action cards: the cards list as a part of its own screen.
 */
interface ActionCardsApi {

    /**
     * A new cards list for a host screen: its events go out through [convertOut], the host's UI
     * events come in through [convertIn] (null for events of other parts).
     */
    fun <Event : Any, UiEvent> createVm(
        convertOut: (ActionCardsEvent) -> Event,
        convertIn: (UiEvent) -> ActionCardsUiEvent?,
    ): BaseViewModelWrapper<Event, UiEvent, LoadingUiState<List<CellModel>>>
}
