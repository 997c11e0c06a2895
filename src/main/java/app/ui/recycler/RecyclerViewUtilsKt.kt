/*
 * RecyclerView helpers that drop the item animator on devices flagged by isKnownLegacyDevice,
 * report whether the last item is fully visible, and register a data observer that calls a
 * load-more action when removals leave a LoadingItem right after the last visible item.
 */
package app.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paging.LoadingItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.utils.android.isKnownLegacyDevice

fun RecyclerView.disableItemAnimator() {
    if (isKnownLegacyDevice()) {
        itemAnimator = null
    }
}

fun RecyclerView?.isNotScrolledToEnd(): Boolean {
    // A missing RecyclerView counts as scrolled to the end.
    if (this == null) return false
    val linearLayoutManager = this?.layoutManager as? LinearLayoutManager
    val itemCount = this?.adapter?.itemCount ?: -1
    // With 10 items, the last fully visible position must be 9 to count as the end; without a
    // LinearLayoutManager or an adapter the comparison never matches, so this returns true.
    return (linearLayoutManager?.findLastCompletelyVisibleItemPosition() == itemCount - 1).not()
}

fun <A : DelegationAdapter<AdapterItem>> A.attachLoadMoreTrigger(
    recyclerViewSource: () -> RecyclerView,
    loadMoreAction: () -> Unit,
): A {

    // After items were removed we get the last visible item,
    // get next item after it and check if it's LoadingItem
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            val layoutManager = recyclerViewSource().layoutManager
            when (layoutManager) {
                is LinearLayoutManager -> {
                    val firstVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                    val nextItem = items.getOrNull(firstVisibleItemIndex + 1)
                    // An index past the end of items gives null from getOrNull, so no load is
                    // triggered.
                    if (nextItem is LoadingItem) loadMoreAction.invoke()
                }
            }
        }
    })

    return this
}
