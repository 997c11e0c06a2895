package ru.hh.shared.core.ui.design_system.molecules.cells

/**
 * A cell's space above and below, in dp.
 */
enum class VerticalPaddingType(val topDp: Int, val bottomDp: Int) {
    T0_B8(0, 8),
}
