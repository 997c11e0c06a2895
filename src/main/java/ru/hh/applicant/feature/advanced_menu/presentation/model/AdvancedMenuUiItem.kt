package ru.hh.applicant.feature.advanced_menu.presentation.model

import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

/**
 * One line of the menu: what it opens and the cell that shows it.
 */
data class AdvancedMenuUiItem(
    val type: AdvancedMenuUiItemType,
    val cellSpec: CellSpec,
)
