package ru.hh.shared.core.ui.design_system.components.chips.model

/**
 * A chip of the design system, drawn with its decoration [D].
 */
class ChipModel<D : DefaultChipDecoration>
