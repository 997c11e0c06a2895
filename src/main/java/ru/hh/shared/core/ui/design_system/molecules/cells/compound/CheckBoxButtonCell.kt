package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import titles.TitleModel

/**
 * A row of a multiple choice: accented while [isChecked]; a tap runs [onCheck] unless it is
 * disabled.
 */
class CheckBoxButtonCell(
    id: String,
    title: TitleModel,
    val isChecked: Boolean,
    isDisabled: Boolean,
    onCheck: () -> Unit,
) : CompoundCell<Boolean>(
    id = id,
    title = title,
    isAccented = isChecked,
    isDisabled = isDisabled,
    separatorType = SeparatorType.NONE,
    action = isChecked,
    onClick = { onCheck() },
)
