package diffutil

import lorvizo.LorviZoCallback
import items.ThemeSwitcherFacade2
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

internal class SearchItemDiffCallback(
    oldList: List<AdapterItem>,
    newList: List<AdapterItem>
) : LorviZoCallback(oldList, newList) {

    override fun isSameItem(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return when {
            // Theme switchers match by id; any other pair counts as the same item when both
            // classes are equal.
            oldItem is ThemeSwitcherFacade2 && newItem is ThemeSwitcherFacade2 -> oldItem.id == newItem.id
            else -> oldItem::class.java == newItem::class.java
        }
    }

    /**
     * Only theme switchers compare fields; every other pair is reported as changed, so it always
     * gets rebound.
     */
    override fun isSameContent(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return when {
            oldItem is ThemeSwitcherFacade2 && newItem is ThemeSwitcherFacade2 -> {
                oldItem.title == newItem.title &&
                        oldItem.isChecked == newItem.isChecked &&
                        oldItem.isEnabled == newItem.isEnabled
            }
            else -> false
        }
    }
}
