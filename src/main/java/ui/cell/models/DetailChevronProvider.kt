/*
 * Exposes a CellDetailChevron holding a cell's detail text and chevron settings.
 */
package ui.cell.models

interface DetailChevronProvider {
    val detailChevron: CellDetailChevron
}
