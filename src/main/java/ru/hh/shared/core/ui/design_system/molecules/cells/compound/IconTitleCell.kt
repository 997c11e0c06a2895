package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import titles.TitleModel

/**
 * A list row of an [icon] and a [title]; a tap hands [custom] to [actionCallback].
 */
class IconTitleCell<T>(
    custom: T,
    itemId: String,
    icon: CellIcon,
    title: TitleModel,
    separatorType: SeparatorType = SeparatorType.NONE,
    actionCallback: (T) -> Unit,
) : CompoundCell<T>(id = itemId, title = title, icon = icon, separatorType = separatorType, action = custom, onClick = actionCallback)
