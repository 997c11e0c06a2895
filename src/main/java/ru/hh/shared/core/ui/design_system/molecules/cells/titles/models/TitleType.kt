package ru.hh.shared.core.ui.design_system.molecules.cells.titles.models

/**
 * How a cell's title is drawn: the usual text, a greyed placeholder, a warning, or a green
 * button-like text.
 */
enum class TitleType {
    NORMAL,
    PLACEHOLDER,
    WARNING,
    BUTTON_GREEN,
}
