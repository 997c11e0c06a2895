/*
 * A list cell that inflates the full-span item layout and, on each bind, makes its item view
 * stretch across every column when the list is laid out by a staggered grid. Its diffing strategy
 * comes from a delegate keyed on this class.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.adapter.item

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import resources.ResumeListLayouts

@StabilityInferred(parameters = 0)
internal class FullSpanCellItem : BaseCell() {
    override fun getLayoutId(): Int = ResumeListLayouts.fullSpanItem

    /**
     * Payloads are ignored, so full and partial binds do the same thing; under any other layout
     * manager the safe cast yields null and nothing changes.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Stretches the item across all columns of a staggered grid
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    /**
     * Returns the same delegated strategy as diffingStrategy, so both lookups agree.
     */
    override fun getActions(): CellDiffingStrategy = diffingStrategy

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<FullSpanCellItem>()
}
