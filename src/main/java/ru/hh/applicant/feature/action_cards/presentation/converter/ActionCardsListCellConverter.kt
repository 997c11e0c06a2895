/*
 * Wraps the CellsState from ActionCardUiStateCellConverter into a LoadingUiState that holds a list
 * of cells and a loading flag. For example, Loaded with two items gives the two cells and false,
 * while Empty gives three skeletons and true.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import cells.CellModel
import ru.hh.shared.core.model.state.LoadingUiState
import ru.hh.applicant.feature.action_cards.domain.mvi.ActionCardsFeature
import ru.hh.applicant.feature.action_cards.presentation.ClickListenerModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.SkeletonComposeUiModel
import toothpick.InjectConstructor
import uistate.Cells

@InjectConstructor
class ActionCardsListCellConverter(
    private val converter: ActionCardUiStateCellConverter,
) {
    /**
     * The three placeholders are built on first use and then shared by every later non-Cells
     * result. This list is separate from the skeleton list inside ActionCardUiStateCellConverter.
     */
    private val skeletonCardComposedItems: List<CellModel> by lazy {
        listOf(SkeletonComposeUiModel(), SkeletonComposeUiModel(), SkeletonComposeUiModel())
    }

    fun createCellItems(
        state: ActionCardsFeature.State,
        listenerModel: ClickListenerModel
    ): LoadingUiState<List<CellModel>> {
        val cells = converter.createUiModel(state, listenerModel)

        val isCells = cells is Cells
        // Every result other than Cells, empty as well as skeleton, becomes three skeleton cards,
        // and the isLoading argument is then true.
        val collection = if (cells is Cells) {
            // toMutableList returns a new list, so the caller gets a list object distinct from the
            // one inside Cells.
            cells.items.toMutableList()
        } else {
            skeletonCardComposedItems
        }

        return LoadingUiState(collection, !isCells)
    }
}
