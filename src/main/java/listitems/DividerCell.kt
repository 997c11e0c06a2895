/*
 * A list cell that only sets its item view's height from a dimension resource, on the
 * list_item_divider layout. DiffingStrategyDelegate, typed to this class, supplies how the adapter
 * compares these cells.
 */
package listitems

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * A line across a list, as thick as the dimension [thicknessRes].
 */
data class DividerCell(
    @param:DimenRes private val thicknessRes: Int,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<DividerCell>()

    override fun getLayoutId(): Int = R.layout.list_item_divider

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Assigning layoutParams back makes the view lay itself out again. A recycled view may
        // still hold another divider's height. getDimensionPixelSize rounds the dimension to whole
        // pixels, keeping a non-zero size at least 1.
        view.layoutParams = view.layoutParams.apply {
            height = view.resources.getDimensionPixelSize(thicknessRes)
        }
    }
}
