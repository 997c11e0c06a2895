/*
 * Pairs a badge text with a chevron flag that defaults to shown.
 */
package ui.cell.models

data class CellBadgeChevron(
    val badge: String,
    val hasChevron: Boolean = true,
)
