package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import titles.TitleModel

/**
 * A row that tells of an item above it, such as what is wrong with it: its [title], with no chevron; [error] is what
 * it tells of.
 */
class DetailCell<E>(
    id: String,
    title: TitleModel,
    val error: E,
) : CompoundCell<E>(id, title, action = error)
