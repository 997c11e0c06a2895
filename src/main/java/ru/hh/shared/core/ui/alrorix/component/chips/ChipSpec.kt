package ru.hh.shared.core.ui.alrorix.component.chips

/**
 * What a chip of the design system shows; widgets hand lists of them to their chip rows.
 */
interface ChipSpec
