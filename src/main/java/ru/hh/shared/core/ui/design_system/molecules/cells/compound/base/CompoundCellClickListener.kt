package ru.hh.shared.core.ui.design_system.molecules.cells.compound.base

/**
 * Gets the action of a compound cell whose part [E] of kind [I] was clicked.
 */
fun interface CompoundCellClickListener<I, E, A> {

    fun onClick(action: A)

    /**
     * The same for a cell's detail part.
     */
    fun interface Detail<I, E, A> {

        fun onClick(action: A)
    }
}
