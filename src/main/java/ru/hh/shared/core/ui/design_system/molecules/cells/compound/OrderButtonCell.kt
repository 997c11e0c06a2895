package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import cellevents.ChevronEvent
import cellitems.TitleCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A row of a title, with a chevron while [isEnabled], that hands [type] to [onClickListener] on a tap.
 */
class OrderButtonCell<A>(
    id: String,
    title: TitleModel,
    isDisabled: Boolean,
    separatorType: SeparatorType,
    type: A,
    isEnabled: Boolean = true,
    onClickListener: CompoundCellClickListener<TitleCellItem, ChevronEvent, A>,
) : CompoundCell<A>(
    id, title, isDisabled = isDisabled, separatorType = separatorType, action = type,
    onClick = onClickListener::onClick.takeIf { isEnabled },
)
