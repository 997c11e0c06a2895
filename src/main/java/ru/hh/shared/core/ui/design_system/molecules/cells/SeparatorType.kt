package ru.hh.shared.core.ui.design_system.molecules.cells

/**
 * The divider under a cell: none, inset 16dp from the left, or inset 16dp from both sides.
 */
enum class SeparatorType {
    NONE,
    L16,
    LR16,
}
