package ru.hh.shared.core.ui.design_system.molecules.cells.compound.base

/**
 * The old design system's compound cell, as its renderers name it.
 */
typealias CompoundCell<C, P, T> = CompoundCellBase<C, P, T>
