/*
 * A list cell on the list_item_spacing layout whose binding only resizes the item view's height to
 * a dimension resource. DiffingStrategyDelegate, typed to this class, tells the adapter how to
 * compare these cells.
 */
package listitems

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * An empty gap in a list, as tall as the dimension [heightRes].
 */
data class SpacingCell(
    @param:DimenRes private val heightRes: Int,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<SpacingCell>()

    override fun getLayoutId(): Int = R.layout.list_item_spacing

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Writing layoutParams back triggers a new layout, and is needed because a recycled gap
        // view may still carry another cell's height. The pixel size is rounded, so a non-zero
        // dimension never becomes 0.
        view.layoutParams = view.layoutParams.apply {
            height = view.resources.getDimensionPixelSize(heightRes)
        }
    }
}
