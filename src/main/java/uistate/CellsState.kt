package uistate

import cells.CellModel

/**
 * The cells of a list as they are to be shown: the cells themselves, nothing, or placeholders
 * while they load.
 */
sealed class CellsState

data class Cells(val items: List<CellModel>) : CellsState()

object EmptyCells : CellsState()

data class SkeletonCells(val items: List<CellModel>) : CellsState()
