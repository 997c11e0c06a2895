package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import titles.TitleModel
import ui.cell.models.CellBadgeChevron

/**
 * A list row of an [icon] and a [title], with the [description]'s badge (none when empty) before
 * its chevron; a tap hands [payload] to [actionCallback].
 */
class IconTitleChevronCell<T>(
    itemId: String,
    icon: CellIcon,
    title: TitleModel,
    description: CellBadgeChevron,
    separatorType: SeparatorType = SeparatorType.NONE,
    payload: T,
    actionCallback: (T) -> Unit,
) : CompoundCell<T>(
    id = itemId,
    title = title,
    description = description.badge.takeIf { it.isNotEmpty() },
    icon = icon,
    separatorType = separatorType,
    action = payload,
    onClick = actionCallback,
)
