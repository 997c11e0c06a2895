/*
 * Tags the data with the given displayable item's formTag and keeps a reference to the item.
 */
package sollerio

import displayable.DisplayableItem

@Deprecated("Устаревший компонент, нужно удалить")
class DisplayableItemHolder(
    private val displayableItem: DisplayableItem<*>,
    data: Any,
) : TaggedData(displayableItem.formTag, data)
