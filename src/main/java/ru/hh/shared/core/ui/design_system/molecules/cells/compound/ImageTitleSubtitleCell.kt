package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import titles.TitleModel

/**
 * A list row of the image at its left, a [title] and the [description] under it; a tap hands
 * [payload] to [actionCallback].
 */
class ImageTitleSubtitleCell<T>(
    itemId: String,
    payload: T,
    leftCellEndImage: CellImage,
    title: TitleModel,
    description: String,
    separatorType: SeparatorType = SeparatorType.NONE,
    actionCallback: (T) -> Unit,
) : CompoundCell<T>(
    id = itemId,
    title = title,
    subtitle = description,
    icon = (leftCellEndImage as? CellImage.Icon)?.icon
        ?: (leftCellEndImage as? CellImage.ResourceImage)?.let { CellIcon.ResourceIcon(it.resourceId) },
    separatorType = separatorType,
    action = payload,
    onClick = actionCallback,
)
