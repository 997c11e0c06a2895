/*
 * Turns a Spacing into an empty list cell whose height is set when it binds, converting dp to
 * pixels; spacingCell is the entry point callers use.
 */
package spacing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * An empty cell as high as [spacing].
 */
class SpacingCell(private val spacing: Spacing) : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_spacing

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Converts dp to pixels with the screen density and truncates, so 16 dp at density 2.75
        // gives 44.0, which becomes 44 px.
        val height = (spacing.dp * view.resources.displayMetrics.density).toInt()
        // Reuses the view's layout params and changes only their height; a view with no params
        // gets full-width params instead.
        view.layoutParams = (view.layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            .apply { this.height = height }
    }

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("SpacingCell", spacing.dp)
}

fun spacingCell(spacing: Spacing): BaseCell = SpacingCell(spacing)
