/*
 * Supplies a list cell that draws nothing. It only sets its view's height to a fixed number of
 * pixels, using the shared spacing layout.
 */
package adapteritems

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * An empty gap in a list, [heightPx] pixels tall.
 */
data class SpaceItem(
    private val heightPx: Int,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<SpaceItem>()

    override fun getLayoutId(): Int = R.layout.list_item_spacing

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Reassigning layoutParams, instead of only changing them, makes the view request a layout
        // with the new height.
        view.layoutParams = view.layoutParams.apply { height = heightPx }
    }
}
