package ru.hh.shared.core.ui.design_system.components.chips.model

/**
 * How a chip of the design system is decorated.
 */
sealed interface DefaultChipDecoration {

    /** A chip that shows its text alone. */
    object Label : DefaultChipDecoration
}
