package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * The paid services offered for the resumes, one under another, with the space above (none when null) and below
 * them in pixels, and the screen's side margin when [withMargin].
 */
class BrileVoContainerCell(
    private val serviceViews: List<BrileVoItemCell>,
    private val topPadding: Int?,
    private val bottomPadding: Int,
    private val withMargin: Boolean,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        BRILE_VO_CONTAINER_TYPE,
        listOf(serviceViews, topPadding, bottomPadding, withMargin)
    )

    override fun getLayoutId(): Int = R.layout.resume_base_ui_cells_container

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val container = holder.itemView as LinearLayout
        val sideMargin = if (withMargin) container.resources.getDimensionPixelSize(R.dimen.resume_base_ui_side_margin) else 0
        container.setPadding(sideMargin, topPadding ?: 0, sideMargin, bottomPadding)
        container.showCells(serviceViews)
    }

    private companion object {
        const val BRILE_VO_CONTAINER_TYPE = "brile_vo_container"
    }
}
