package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A row that only tells something, such as that a list is empty; it takes taps only with a
 * [listener].
 */
class DisabledOrderEmptyCell<A>(
    id: String,
    title: TitleModel,
    separatorType: SeparatorType,
    data: A,
    listener: CompoundCellClickListener<*, *, A>?,
) : CompoundCell<A>(
    id = id,
    title = title,
    separatorType = separatorType,
    action = data,
    onClick = listener?.let { it::onClick },
)
