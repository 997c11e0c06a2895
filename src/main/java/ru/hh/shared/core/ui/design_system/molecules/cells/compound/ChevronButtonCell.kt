package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel
import ui.cell.models.CellBadgeChevron

/**
 * A row with a chevron that opens what [data] stands for, the badge of [rightText] under its title
 * when it is not empty.
 */
class ChevronButtonCell<A>(
    id: String,
    text: TitleModel,
    val rightText: CellBadgeChevron,
    separatorType: SeparatorType,
    data: A,
    listener: CompoundCellClickListener<*, *, A>?,
) : CompoundCell<A>(
    id = id,
    title = text,
    description = rightText.badge.ifEmpty { null },
    separatorType = separatorType,
    action = data,
    onClick = listener?.let { it::onClick },
)
