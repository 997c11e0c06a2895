package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import titles.TitleModel

/**
 * A row of a single choice: accented while [isSelected]; a tap runs [onSelect].
 */
class SingleChoiceCell(
    id: String,
    title: TitleModel,
    val isSelected: Boolean,
    onSelect: () -> Unit,
) : CompoundCell<Boolean>(
    id = id,
    title = title,
    isAccented = isSelected,
    separatorType = SeparatorType.NONE,
    action = isSelected,
    onClick = { onSelect() },
)
