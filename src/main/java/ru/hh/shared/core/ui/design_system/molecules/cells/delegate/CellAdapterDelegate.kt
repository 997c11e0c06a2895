package ru.hh.shared.core.ui.design_system.molecules.cells.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cells.base.CellLayout
import cells.base.ViewHolderListener
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * Shows the cells of a list: each cell gives its own layout (its view type), makes its row and
 * binds it.
 */
class CellAdapterDelegate : AdapterDelegate<AdapterItem>() {

    /** Cells share no view type: each one's is its layout. */
    override fun getItemViewType(): Int = RecyclerView.INVALID_TYPE

    override fun viewTypeOf(item: AdapterItem): Int = (item as CellLayout).getLayoutId()

    override fun isForViewType(item: AdapterItem): Boolean = item is CellLayout

    override fun onCreateViewHolder(item: AdapterItem, parent: ViewGroup): RecyclerView.ViewHolder =
        (item as CellLayout).createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(item: AdapterItem, viewHolder: RecyclerView.ViewHolder) {
        (item as? ViewHolderListener)?.onBindViewHolder(viewHolder, emptyList())
    }
}
