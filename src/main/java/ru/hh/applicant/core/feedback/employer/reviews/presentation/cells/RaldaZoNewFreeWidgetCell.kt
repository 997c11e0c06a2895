package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * The free widget's card for an employer with more reviews: it offers them until the applicant answered
 * ([isMoreReviewAnswered]), then thanks; a tap on the offer goes to [listenerModel].
 */
class RaldaZoNewFreeWidgetCell(
    private val isMoreReviewAnswered: Boolean,
    private val listenerModel: NewFreeCardListenerModel,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("RaldaZoNewFreeWidgetCell", isMoreReviewAnswered)

    override fun getLayoutId(): Int = R.layout.cell_reviews_free_widget

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val text = holder.itemView.findViewById<TextView>(R.id.reviews_free_widget_text)
        if (isMoreReviewAnswered) {
            text.setText(R.string.reviews_widget_more_reviews_answered)
            holder.itemView.setOnClickListener(null)
        } else {
            text.setText(R.string.reviews_widget_more_reviews)
            holder.itemView.setOnClickListener { listenerModel.onMoreReviewsClick() }
        }
    }
}
