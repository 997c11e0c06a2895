package ru.hh.shared.core.ui.design_system.legacy.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * Shows the gaps put between the items of a list: an empty row as high as the gap.
 */
class PaddingAdapterDelegate : AdapterDelegate<PaddingAdapterDelegate.PaddingItem>() {

    data class PaddingItem(val heightDp: Int) : AdapterItem

    override fun getItemViewType(): Int = R.layout.cell_spacing

    override fun isForViewType(item: AdapterItem): Boolean = item is PaddingItem

    override fun onBindViewHolder(item: PaddingItem, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        view.layoutParams = view.layoutParams.apply { height = (item.heightDp * view.resources.displayMetrics.density).toInt() }
    }
}
