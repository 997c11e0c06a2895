/*
 * Placeholder cell with a fixed layout and nothing to bind. Every instance gets the same constant
 * id and null content for diffing.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.recycler

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A service card's placeholder while the services load.
 */
class ApplicantServiceShimmerCell : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("ApplicantServiceShimmerCell", null)

    override fun getLayoutId(): Int = R.layout.cell_applicant_service_shimmer

    /**
     * Nothing to bind: the layout alone draws the placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
