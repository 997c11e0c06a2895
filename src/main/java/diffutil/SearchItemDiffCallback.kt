package diffutil

import lorvizo.LorviZoCallback
import items.SwitchItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

internal class SearchItemDiffCallback(
    oldList: List<AdapterItem>,
    newList: List<AdapterItem>
) : LorviZoCallback(oldList, newList) {

    override fun isSameItem(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return when {
            // Switch items match by id; any other pair counts as the same item when both
            // classes are equal.
            oldItem is SwitchItem && newItem is SwitchItem -> oldItem.id == newItem.id
            else -> oldItem::class.java == newItem::class.java
        }
    }

    /**
     * Only switch items compare fields; every other pair is reported as changed, so it always
     * gets rebound.
     */
    override fun isSameContent(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return when {
            oldItem is SwitchItem && newItem is SwitchItem -> {
                oldItem.title == newItem.title &&
                        oldItem.isChecked == newItem.isChecked &&
                        oldItem.isEnabled == newItem.isEnabled
            }
            else -> false
        }
    }
}
