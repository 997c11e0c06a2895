/*
 * Binds a recycler cell showing a rating and a status text: each bind sets the side padding from
 * the margins, formats the rating through RatingFormatter, and attaches or clears the click
 * listener.
 */
package rating

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.ui.design_system.molecules.dividers.Padding

/**
 * An employer's rating beside its description ([estimationStatus]), with [margins] on its sides; a tap calls
 * [cellClickCallback] when there is one.
 */
data class RateDescriptionCell(
    private val rating: Float,
    private val estimationStatus: String,
    private val cellClickCallback: (() -> Unit)?,
    private val margins: Padding,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = R.layout.cell_rate_description

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        // Margins are in density-independent pixels, so multiplying by the screen density gives
        // pixels: 16 dp at density 2.0 gives 32, and toInt truncates any fraction.
        val side = (margins.dp * view.resources.displayMetrics.density).toInt()
        view.setPadding(side, view.paddingTop, side, view.paddingBottom)
        view.findViewById<TextView>(R.id.rate_description_rating).text = RatingFormatter.format(rating)
        view.findViewById<TextView>(R.id.rate_description_status).text = estimationStatus
        val callback = cellClickCallback
        // The listener is cleared explicitly because a recycled view may still hold an earlier
        // cell's callback.
        if (callback == null) view.setOnClickListener(null) else view.setOnClickListener { callback() }
        view.isClickable = callback != null
    }
}
