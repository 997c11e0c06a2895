/*
 * Has the same shape as the holder: the data is tagged with the displayable item's formTag.
 */
package sollerio

import displayable.DisplayableItem

@Deprecated("Устаревший компонент, нужно удалить")
class DisplayableItemWrapper(
    private val displayableItem: DisplayableItem<*>,
    data: Any
) : TaggedData(displayableItem.formTag, data)
