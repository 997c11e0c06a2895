/*
 * List cell of the free reviews widget: binding sets its fixed text and sends a tap anywhere on
 * the card to the listener.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/** The free reviews widget's card under its one review; a tap goes to [listener]. */
class FreeWidgetCard(private val listener: FreeWidgetCardClickListener) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("FreeWidgetCard", null)

    override fun getLayoutId(): Int = R.layout.cell_reviews_free_widget

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The text is set on every bind because this layout is also used by
        // RaldaZoNewFreeWidgetCell with other texts, and a recycled view may still hold one of
        // them.
        holder.itemView.findViewById<TextView>(R.id.reviews_free_widget_text).setText(R.string.reviews_widget_free_widget)
        holder.itemView.setOnClickListener { listener.onFreeWidgetCardClick() }
    }
}
