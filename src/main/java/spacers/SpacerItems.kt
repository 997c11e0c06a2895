package spacers

import androidx.annotation.DimenRes
import cells.base.BaseCell
import listitems.ListItemFactory as ListItems

/**
 * Makes the list cell of a spacer: an empty gap of the given height.
 */
object SpacerItems {

    fun createCell(@DimenRes heightRes: Int): BaseCell = ListItems.spacing(heightRes)
}
