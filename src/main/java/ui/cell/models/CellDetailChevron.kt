/*
 * Detail text settings; defaults are NORMAL detail type, chevron shown, end text gravity disabled.
 */
package ui.cell.models

import ru.hh.shared.core.ui.design_system.molecules.cells.compound.models.DetailType

data class CellDetailChevron(
    val detail: String,
    val detailType: DetailType = DetailType.NORMAL,
    val hasChevron: Boolean = true,
    val endTextGravityEnabled: Boolean = false,
)
