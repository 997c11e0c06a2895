package ru.hh.shared.core.ui.design_system.components.chips.model

/**
 * A chip of the design system, drawn with its decoration [D]: its [id], its [text] and whether it
 * is the one chosen.
 */
data class ChipModel<D : DefaultChipDecoration>(
    val id: String,
    val text: String,
    val isSelected: Boolean,
    val decoration: D,
)
