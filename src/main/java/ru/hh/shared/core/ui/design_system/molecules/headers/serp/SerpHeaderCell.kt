package ru.hh.shared.core.ui.design_system.molecules.headers.serp

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * The header of a search results page while it loads: a placeholder bar where the count of found
 * vacancies and the sort order will be.
 */
object SerpHeaderCell : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_serp_header

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("SerpHeaderCell", null)
}
