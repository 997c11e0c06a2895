package cells.base

/**
 * Item that can be compared with a new item of the list.
 */
@Deprecated(message = "Постепенно будем избавляться от этого интерфейса в пользу более явного ComparableCell")
interface ComparableItem {

    /**
     * Payload of the change to [newItem], none by default.
     */
    fun getChangePayload(newItem: ComparableItem): Any? = null

    /**
     * Same item when equal to [newItem].
     */
    fun isSameItem(newItem: ComparableItem): Boolean = this == newItem

    /**
     * Same content when [newItem] has the same class.
     */
    fun isSameContent(newItem: ComparableItem): Boolean = this.javaClass == newItem.javaClass
}
