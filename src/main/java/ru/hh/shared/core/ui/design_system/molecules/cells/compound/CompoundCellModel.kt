package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import androidx.compose.ui.platform.ComposeView

/**
 * A compound cell that another cell can show among its own rows.
 */
interface CompoundCellModel<A> {

    fun renderContent(view: ComposeView)
}
