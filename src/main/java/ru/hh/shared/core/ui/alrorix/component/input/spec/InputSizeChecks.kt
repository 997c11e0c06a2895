package ru.hh.shared.core.ui.alrorix.component.input.spec

/**
 * Questions about an input's size: a compact input shows its placeholder as the label, a large one
 * puts the label and the text on two lines.
 */
object InputSizeChecks {
    fun isCompact(size: InputSize): Boolean = size is InputSize.Medium

    fun hasTwoLines(size: InputSize): Boolean = size is InputSize.Large
}
