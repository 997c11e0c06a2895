package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material

/**
 * The positions a sheet can rest in.
 */
enum class SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
}
