package ru.hh.shared.core.ui.design_system.molecules.cells.compound.models

/**
 * How a cell's detail text is drawn: NORMAL is the plain secondary text.
 */
enum class DetailType {
    NORMAL,
}
