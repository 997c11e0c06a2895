/*
 * Exposes a cell's image as a read-only CellImage property.
 */
package ui.cell.models

import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage

interface CellImageProvider {
    val image: CellImage
}
