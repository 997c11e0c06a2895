package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.showCells

/**
 * The employer [employerId]'s reviews block: its title, the [countLabel] that leads to all of them (a tap goes to
 * [onActionCallback]; none when empty), and its [cells] one under another.
 */
class RaldaZoListCell(
    private val cells: List<BaseCell>,
    private val countLabel: String,
    private val employerId: String,
    private val onActionCallback: () -> Unit,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(employerId, listOf(countLabel, cells))

    override fun getLayoutId(): Int = R.layout.cell_ralda_zo_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.ralda_zo_list_count).apply {
            text = countLabel
            visibility = if (countLabel.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { onActionCallback() }
        }
        view.findViewById<LinearLayout>(R.id.ralda_zo_list_cells).showCells(cells)
    }
}
