package ru.hh.shared.core.ui.design_system.molecules.dividers

/**
 * A cell's side padding, in dp.
 */
enum class Padding(val dp: Int) {
    M(16),
}
