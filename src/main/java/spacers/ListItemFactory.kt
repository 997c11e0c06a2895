package spacers

import androidx.annotation.DimenRes
import cells.base.BaseCell
import ru.hh.android.R

/**
 * The gaps a list puts around its blocks: the default spacer's height, which [SpacerItems] makes a cell of, and the
 * gap at the list's bottom.
 */
object ListItemFactory {

    @DimenRes
    fun defaultSpacer(): Int = R.dimen.list_spacer_height

    fun bottomSpacerCell(): BaseCell = listitems.ListItemFactory.bottomSpacer()
}
