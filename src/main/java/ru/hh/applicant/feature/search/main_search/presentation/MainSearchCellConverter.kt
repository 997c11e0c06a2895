package ru.hh.applicant.feature.search.main_search.presentation

import cell.CellModel
import result.LoadResult
import toothpick.InjectConstructor

@InjectConstructor
internal class MainSearchCellConverter {

    /**
     * The cell ignores the state and is built only from the click handler, so every state yields
     * the same cell.
     */
    fun convert(listenerModel: ItemClickHandler): LoadResult<CellModel> =
        LoadResult(createUiModel(listenerModel), false)

    private fun createUiModel(listenerModel: ItemClickHandler) = MainSearchUiComposeModel(
        itemClickListener = listenerModel.itemClickListener,
    )
}
