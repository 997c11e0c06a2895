/*
 * A blank list cell of fixed height: binding turns its dp height into pixels and sets or clears
 * its colour.
 */
package items

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * An empty gap in a list, [heightDp] tall, filled with the colour [colorRes] (none when 0).
 */
data class SpacerItem(
    private val heightDp: Int,
    @param:ColorRes private val colorRes: Int,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<SpacerItem>()

    override fun getLayoutId(): Int = R.layout.list_item_spacing

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.layoutParams = view.layoutParams.apply {
            // Truncates to whole pixels: 10 dp at density 2.75 gives 27.5, so 27 px.
            height = (heightDp * view.resources.displayMetrics.density).toInt()
        }
        // Clearing for 0 keeps a recycled view from showing a colour an earlier bind set.
        if (colorRes == 0) view.background = null else view.setBackgroundResource(colorRes)
    }

    companion object {
        fun create(heightDp: Int, @ColorRes colorRes: Int): SpacerItem = SpacerItem(heightDp, colorRes)
    }
}
