/*
 * Hosts the review cells in one RecyclerView row by stacking them in a LinearLayout, leaving the
 * layout's padding as it is.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * The employer reviews block of the resume list: its cells in one row of the list.
 */
class ReviewsContainerCell(
    private val reviews: List<AdapterItem>,
) : BaseCell() {

    /**
     * The reviews list itself is the compared value, under a key shared by every instance.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(REVIEWS_CONTAINER_TYPE, reviews)

    override fun getLayoutId(): Int = R.layout.resume_base_ui_cells_container

    /**
     * Each bind clears the layout and rebuilds every review that is a BaseCell; payloads are not
     * used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as LinearLayout).showCells(reviews.filterIsInstance<BaseCell>())
    }

    private companion object {
        const val REVIEWS_CONTAINER_TYPE = "reviews_container"
    }
}
