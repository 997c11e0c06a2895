package ru.hh.shared.core.ui.design_system.molecules.cells

/**
 * The divider under a cell: none, inset from the left, or inset from both sides.
 */
enum class SeparatorType {
    NONE,
    L,
    LR,
}
