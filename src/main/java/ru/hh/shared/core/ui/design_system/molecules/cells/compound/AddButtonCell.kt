package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import cellevents.AddButtonEvent
import cellitems.AddButtonCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A row that adds an item to a list: its [text] in the accent colour; a tap hands [resumeAction] to [cellListener].
 */
class AddButtonCell<A>(
    id: String,
    text: String,
    isDisabled: Boolean,
    separatorType: SeparatorType,
    resumeAction: A,
    cellListener: CompoundCellClickListener<AddButtonCellItem, AddButtonEvent, A>,
) : CompoundCell<A>(
    id, TitleModel(text), isAccented = true, isDisabled = isDisabled, separatorType = separatorType,
    action = resumeAction, onClick = cellListener::onClick,
)
