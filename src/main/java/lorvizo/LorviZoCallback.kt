/*
 * DiffUtil callback over two fixed AdapterItem lists, which DiffUtil queries by position. For the
 * identity, content and payload checks, when both items are BaseCell it delegates to the old
 * cell's own method. Otherwise it falls back to the subclass hooks isSameItem, isSameContent and
 * getCustomChangePayload. Subclasses therefore decide only for pairs that are not both cells.
 */
package lorvizo

import androidx.recyclerview.widget.DiffUtil
import cells.base.BaseCell
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

abstract class LorviZoCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // A pair made of one BaseCell and one other item goes to the subclass hook, so a hook can
        // still receive a BaseCell.
        if (oldItem is BaseCell && newItem is BaseCell) {
            return oldItem.isSameItem(newItem)
        }

        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem is BaseCell && newItem is BaseCell) {
            return oldItem.isSameContent(newItem)
        }

        return isSameContent(oldItem, newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem is BaseCell && newItem is BaseCell) {
            return oldItem.getChangePayload(newItem)
        }

        // DiffUtil asks for a payload only for items that are the same but have changed content.
        // The default null means no partial payload.
        return getCustomChangePayload(oldItem, newItem)
    }

    /**
     * Reimplement to get diff to update existing views
     *
     * @see DiffUtil.Callback.getChangePayload
     */
    protected open fun getCustomChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? = null

    abstract fun isSameItem(oldItem: AdapterItem, newItem: AdapterItem): Boolean

    abstract fun isSameContent(oldItem: AdapterItem, newItem: AdapterItem): Boolean
}
