/*
 * Decides for a list differ whether two adapter items are the same entry and whether their content
 * matches, building on LorviZoCallback.
 */
package banner.diff

import lorvizo.LorviZoCallback
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem

class BannerDiffCallback(
    oldList: List<AdapterItem>,
    newList: List<AdapterItem>
) : LorviZoCallback(oldList, newList) {

    /**
     * Any two banner items count as one entry, whatever their type argument; other items match
     * only when their runtime classes are equal.
     */
    override fun isSameItem(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        if (oldItem is BannerDelegateItem<*> && newItem is BannerDelegateItem<*>) true else
            oldItem.javaClass == newItem.javaClass

    /**
     * Content is compared with equals in both branches.
     */
    override fun isSameContent(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        if (oldItem is BannerDelegateItem<*> && newItem is BannerDelegateItem<*>) oldItem == newItem else
            oldItem == newItem
}
