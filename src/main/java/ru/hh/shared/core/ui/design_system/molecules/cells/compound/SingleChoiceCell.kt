package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import titles.TitleModelFactory

/**
 * A row of a single choice: accented while [isSelected]; a tap runs [onSelect].
 */
class SingleChoiceCell(
    id: String,
    title: TitleModelFactory,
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
