/*
 * Defines a compound cell with default content and params, a Unit payload, no click handling and
 * no separator.
 */
package obribex

import cellcontent.CellContent
import cellparams.CellParams
import diffingdelegate.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellBase

class ObriBex : CompoundCellBase<CellContent, CellParams, Unit>(
    CellContent(),
    CellParams(),
    payload = Unit,
    isClickable = false,
    separatorType = SeparatorType.NONE,
    clickListener = null
) {

    /**
     * Each cell owns a private delegate, and diffingStrategy is read through it by Kotlin property
     * delegation.
     */
    private val diffingStrategyDelegate = DiffingStrategyDelegate<Unit, CellDiffingStrategy>()
    override val diffingStrategy: CellDiffingStrategy by diffingStrategyDelegate
}
