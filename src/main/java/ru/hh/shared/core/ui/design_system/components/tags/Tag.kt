package ru.hh.shared.core.ui.design_system.components.tags

/**
 * A tag of the design system: its text, such as a key skill's name.
 */
data class Tag(val text: String)
