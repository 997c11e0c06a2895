/*
 * Hosts a list of cells inside one RecyclerView row by stacking them in a LinearLayout, and sets
 * that layout's top and bottom padding from the given pixel values.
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
 * Cells shown one under the other as one cell, with the given paddings (px) above and below.
 */
class ListContainerCell(
    private val content: List<AdapterItem>,
    private val paddingTop: Int,
    private val paddingBottom: Int,
) : BaseCell() {

    /**
     * Every instance shares one key; content and both paddings form the compared values.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(LIST_CONTAINER_TYPE, listOf(content, paddingTop, paddingBottom))

    override fun getLayoutId(): Int = R.layout.resume_base_ui_cells_container

    /**
     * Payloads are ignored: each bind resets top and bottom padding, keeps the layout's own left
     * and right, and rebuilds every nested view; items that are not BaseCell are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val container = holder.itemView as LinearLayout
        container.setPadding(container.paddingLeft, paddingTop, container.paddingRight, paddingBottom)
        container.showCells(content.filterIsInstance<BaseCell>())
    }

    private companion object {
        const val LIST_CONTAINER_TYPE = "list_container"
    }
}
