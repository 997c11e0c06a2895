package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import titles.TitleModel

/**
 * A row of a title alone, such as a section's placeholder; [body] is the data it stands for.
 */
class CompoundCellItem<T>(
    key: String,
    titleModel: TitleModel,
    val body: T,
) : CompoundCell<T>(key, titleModel, action = body)
