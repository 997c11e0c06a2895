package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import androidx.annotation.AttrRes
import cellevents.ChevronEvent
import cellitems.TitleSubtitleCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A row of a status: its [title] over its [subtitle], coloured by [indicatorColor] (a colour
 * attribute), handing [type] to [onClickListener].
 */
class SeveralOrdersCell<A>(
    id: String,
    title: TitleModel,
    subtitle: String?,
    @param:AttrRes val indicatorColor: Int?,
    isDisabled: Boolean,
    separatorType: SeparatorType,
    type: A,
    onClickListener: CompoundCellClickListener<TitleSubtitleCellItem, ChevronEvent, A>,
) : CompoundCell<A>(
    id, title, subtitle, isDisabled = isDisabled, separatorType = separatorType, action = type,
    onClick = onClickListener::onClick,
)
