package ru.hh.shared.core.ui.design_system.molecules.cells.images.models

/**
 * Where a cell's image stands beside its texts: level with their top or with their middle.
 */
enum class ImageCellGravity {
    TOP,
    CENTER,
}
