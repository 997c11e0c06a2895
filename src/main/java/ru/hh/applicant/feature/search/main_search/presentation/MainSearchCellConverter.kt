/*
 * Turns an ItemClickHandler into the screen's UI state: a LoadingUiState, with false as its second
 * argument, around one MainSearchUiComposeModel that carries only the handler's click listener.
 */
package ru.hh.applicant.feature.search.main_search.presentation

import cells.CellModel
import ru.hh.shared.core.model.state.LoadingUiState
import toothpick.InjectConstructor

@InjectConstructor
internal class MainSearchCellConverter {

    fun convert(listenerModel: ItemClickHandler): LoadingUiState<CellModel> =
        LoadingUiState(createUiModel(listenerModel), false)

    private fun createUiModel(listenerModel: ItemClickHandler) = MainSearchUiComposeModel(
        itemClickListener = listenerModel.itemClickListener,
    )
}
