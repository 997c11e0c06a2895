package ru.hh.applicant.feature.advanced_menu.presentation.model

import cells.base.BaseCell

/**
 * The menu as the list's cells, top to bottom.
 */
data class AdvancedMenuUiState(
    val cells: List<BaseCell>,
) {
    fun items(): List<BaseCell> = cells
}
