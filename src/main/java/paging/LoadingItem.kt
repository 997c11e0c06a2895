package paging

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import resources.CellLayouts

/**
 * The last row of a paged list while its next page loads: a progress bar, with no data.
 */
class LoadingItem : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = CellLayouts.loadingItem

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // A progress bar only: nothing to bind
    }
}
