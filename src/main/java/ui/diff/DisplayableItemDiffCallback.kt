/*
 * Compares two adapter item lists for DiffUtil.
 */
package ui.diff

import androidx.recyclerview.widget.DiffUtil
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

@Deprecated("Использовать BaseDisplayableItemDiffUtil")
class DisplayableItemDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * This uses the same equals check as areContentsTheSame. An item whose content changes is
     * therefore not matched as the same item, and DiffUtil reports a removal plus an insertion
     * instead of a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
