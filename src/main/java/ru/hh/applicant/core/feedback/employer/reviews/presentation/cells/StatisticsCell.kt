package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import rating.RatingFormatter
import ru.hh.android.R

/**
 * The statistics of an employer's reviews: the title when [showTitle], the [rating] with its estimate, the share of
 * employees who recommend the employer when known, and, when it has no reviews ([hasNoReviews]), the action and status
 * texts in place of the rating.
 */
data class StatisticsCell(
    private val hasNoReviews: Boolean,
    private val rating: Float,
    private val ratingEstimate: String,
    private val recommendationPercent: String?,
    private val reviewsActionText: CharSequence,
    private val reviewsStatus: String,
    private val showTitle: Boolean,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = R.layout.cell_review_statistics

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.review_statistics_title).visibility = if (showTitle) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.review_statistics_rating).show(if (hasNoReviews) "" else RatingFormatter.format(rating))
        view.findViewById<TextView>(R.id.review_statistics_estimate).show(if (hasNoReviews) "" else ratingEstimate)
        view.findViewById<TextView>(R.id.review_statistics_percent).show(recommendationPercent.orEmpty())
        view.findViewById<TextView>(R.id.review_statistics_action).apply {
            movementMethod = LinkMovementMethod.getInstance()
            show(reviewsActionText)
        }
        view.findViewById<TextView>(R.id.review_statistics_status).show(reviewsStatus)
    }

    private fun TextView.show(value: CharSequence) {
        text = value
        visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
