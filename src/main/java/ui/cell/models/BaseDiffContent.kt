package ui.cell.models

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.dividers.Padding

/**
 * Данные, необходимые для сравнения ячеек.
 */
data class BaseDiffContent<DataModel>(
    val dataModel: DataModel,
    val paddingStart: Padding,
    val isDisabled: Boolean,
    val separatorType: SeparatorType,
)
