package listitems

import androidx.annotation.DimenRes
import cells.base.BaseCell
import ru.hh.android.R

/**
 * The plain cells the lists put between their content: an empty gap of a set height, the thin
 * divider between items and the thicker one between sections.
 */
object ListItemFactory {

    fun spacing(@DimenRes heightRes: Int): BaseCell = SpacingCell(heightRes)

    fun spacer(): BaseCell = SpacingCell(R.dimen.list_spacer_height)

    fun divider(): BaseCell = DividerCell(R.dimen.list_divider_height)

    fun sectionDivider(): BaseCell = DividerCell(R.dimen.list_section_divider_height)

    fun createDivider(): BaseCell = DividerCell(R.dimen.list_divider_height)

    fun separator(): BaseCell = DividerCell(R.dimen.list_divider_height)

    fun headerSpace(): BaseCell = SpacingCell(R.dimen.list_header_space_height)

    fun blockSpace(): BaseCell = SpacingCell(R.dimen.list_block_space_height)

    fun bottomSpacer(): BaseCell = SpacingCell(R.dimen.list_bottom_spacer_height)

    fun addButtonSpace(): BaseCell = SpacingCell(R.dimen.list_block_space_height)
}
