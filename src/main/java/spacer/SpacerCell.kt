package spacer

import cells.base.BaseCell
import items.SpacerItem

/**
 * An empty gap of [size] in a list, with no colour of its own.
 */
fun spacerCell(size: SpacerSize): BaseCell = SpacerItem.create(size.heightDp, 0)
