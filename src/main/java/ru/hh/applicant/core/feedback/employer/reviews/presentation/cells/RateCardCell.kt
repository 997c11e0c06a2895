/*
 * List cell of one review. Binding fills in the title, the formatted rating, the pros and the
 * date, and a tap passes the whole review model to the listener.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import rating.RatingFormatter
import ru.hh.android.R
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel

/** A review's card: its [title], [rating], [pros] and [date]; a tap hands the review to [listener]. */
class RateCardCell(
    private val title: String,
    private val pros: String,
    private val rating: Float,
    private val date: String,
    private val item: EmployerReviewItemModel,
    private val listener: RateCardClickListener,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(item, listOf(title, pros, rating, date))

    override fun getLayoutId(): Int = R.layout.cell_rate_card

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.rate_card_title).text = title
        view.findViewById<TextView>(R.id.rate_card_rating).text = RatingFormatter.format(rating)
        // Pros and date are hidden when empty, while title and rating always show; an empty date
        // therefore leaves no gap.
        view.findViewById<TextView>(R.id.rate_card_pros).show(pros)
        view.findViewById<TextView>(R.id.rate_card_date).show(date)
        view.setOnClickListener { listener.onRateCardClick(item) }
    }

    /**
     * Sets visibility both ways, since a recycled view may have been hidden by an earlier bind
     * with an empty value.
     */
    private fun TextView.show(value: String) {
        text = value
        visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
