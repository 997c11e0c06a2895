package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import cellevents.AddButtonEvent
import cellitems.AddButtonCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import titles.TitleModel

/**
 * An add button's row: its [title] in the button's colour, handing [type] to [onClickListener].
 */
class ActionCell<A>(
    id: String,
    title: String,
    isDisabled: Boolean,
    separatorType: SeparatorType,
    type: A,
    onClickListener: CompoundCellClickListener<AddButtonCellItem, AddButtonEvent, A>,
) : CompoundCell<A>(
    id, TitleModel(title, TitleType.BUTTON_GREEN), isDisabled = isDisabled, separatorType = separatorType,
    action = type, onClick = onClickListener::onClick,
)
