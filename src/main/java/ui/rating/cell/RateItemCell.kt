/*
 * List cell that writes its title and rating into a RateItemBinding each time it is bound; as a
 * data class, two cells with the same title and rating compare equal.
 */
package ui.rating.cell

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import databinding.RateItemBinding
import viewbinding.ViewBindingHolder
import layouts.RateItemLayouts

data class RateItemCell(
    private val title: String,
    private val rating: Float
) : BaseCell() {

    override fun getLayoutId(): Int = RateItemLayouts.RATE_ITEM

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast assumes the adapter created a ViewBindingHolder, and any other holder type
        // throws ClassCastException here.
        val holder = viewHolder as ViewBindingHolder
        // Reuse the binding stored in the holder, or create one and store it there
        val viewBinding = holder.binding as? RateItemBinding
            ?: RateItemBinding.bind(viewHolder.itemView).also { holder.binding = it }

        viewBinding.titleView.text = title
        viewBinding.ratingView.rating = rating
    }
}
