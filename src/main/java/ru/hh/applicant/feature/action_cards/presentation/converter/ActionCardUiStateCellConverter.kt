/*
 * Turns the action-cards feature state into the CellsState shown by the list. Loading and initial
 * states become three skeleton placeholders. A loaded state has each item converted by
 * ActionCardCellConverter, in order. The empty state becomes EmptyCells.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import cells.CellModel
import ru.hh.applicant.feature.action_cards.domain.mvi.ActionCardsFeature
import ru.hh.applicant.feature.action_cards.presentation.ClickListenerModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.SkeletonComposeUiModel
import toothpick.InjectConstructor
import uistate.Cells
import uistate.CellsState
import uistate.EmptyCells
import uistate.SkeletonCells

@InjectConstructor
class ActionCardUiStateCellConverter(
    private val itemConverter: ActionCardCellConverter,
) {
    /**
     * The same list of three placeholders is handed out for every loading or initial state, not
     * rebuilt on each call.
     */
    private val skeletonItems: List<CellModel> = listOf(SkeletonComposeUiModel(), SkeletonComposeUiModel(), SkeletonComposeUiModel())

    fun createUiModel(
        item: ActionCardsFeature.State,
        listenerModel: ClickListenerModel
    ): CellsState {
        // An exhaustive when over the state; a new State subtype must be placed in one of these
        // branches.
        return when (item) {
            is ActionCardsFeature.State.Loading, is ActionCardsFeature.State.Initial -> {
                SkeletonCells(skeletonItems)
            }
            is ActionCardsFeature.State.Loaded -> {
                // A Loaded state whose item list is empty yields EmptyCells, the same result as
                // State.Empty.
                val items = item.content.items.map { itemConverter.toComposeUiModel(it, listenerModel) }
                if (items.isEmpty()) {
                    EmptyCells
                } else {
                    Cells(items = items)
                }
            }
            is ActionCardsFeature.State.Empty -> {
                EmptyCells
            }
        }
    }
}
