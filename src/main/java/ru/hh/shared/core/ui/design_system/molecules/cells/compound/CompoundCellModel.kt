package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import androidx.compose.ui.platform.ComposeView
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import titles.TitleModel

/**
 * A compound cell that another cell can show among its own rows.
 */
interface CompoundCellModel<A> {

    fun renderContent(view: ComposeView)
}

/**
 * A compound row [id] for [action]: its [title] over its [subtitle], accented when [highlight]; an [image] that is a
 * design-system icon shows before them (the row draws no other picture).
 */
fun <A> CompoundCellModel(
    id: String,
    action: A,
    image: CellImage,
    title: TitleModel,
    subtitle: String?,
    separatorType: SeparatorType = SeparatorType.NONE,
    highlight: Boolean = false,
): CompoundCellModel<A> = CompoundCell(
    id = id,
    title = title,
    subtitle = subtitle,
    icon = (image as? CellImage.Icon)?.icon,
    isAccented = highlight,
    separatorType = separatorType,
    action = action,
)
