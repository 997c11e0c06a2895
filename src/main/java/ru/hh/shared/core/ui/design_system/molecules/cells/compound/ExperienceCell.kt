/*
 * Builds a work place's row by passing the position, organization and description into a
 * CompoundCell, with the listener's onClick handling taps.
 */
package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import cellevents.HeaderSubtitleDescriptionEvent
import cellitems.HeaderSubtitleDescriptionCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A work place's row: the position over the organization (at most [organizationMaxLines] lines)
 * and the description.
 */
object ExperienceCell {

    /**
     * The organization is split into lines, cut to organizationMaxLines and joined again with \n:
     * "A\nB\nC" with 2 gives "A\nB", and the default keeps every line. An empty description
     * becomes null.
     */
    fun <A> create(
        id: String,
        position: String,
        organization: String,
        organizationMaxLines: Int = Int.MAX_VALUE,
        description: String,
        isDisabled: Boolean,
        separatorType: SeparatorType,
        type: A,
        onClickListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, A>,
    ): CompoundCell<A> = CompoundCell(
        id, TitleModel(position), organization.lines().take(organizationMaxLines).joinToString("\n"),
        description.takeIf { it.isNotEmpty() }, isDisabled = isDisabled, separatorType = separatorType, action = type,
        onClick = onClickListener::onClick,
    )
}
