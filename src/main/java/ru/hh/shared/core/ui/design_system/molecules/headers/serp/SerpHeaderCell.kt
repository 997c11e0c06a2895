package ru.hh.shared.core.ui.design_system.molecules.headers.serp

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import titles.TitleModel

/**
 * The header of a results page: the [title] given (the count of what was found), or while the page loads a
 * placeholder bar where the count of found vacancies and the sort order will be.
 */
class SerpHeaderCell(val title: TitleModel? = null) : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_serp_header

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val text = holder.itemView.findViewById<TextView>(R.id.cell_serp_header_title)
        text.text = title?.text
        text.setBackgroundColor(if (title == null) PLACEHOLDER_COLOR else 0)
    }

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("SerpHeaderCell", title?.text)

    private companion object {
        const val PLACEHOLDER_COLOR = 0xFFE0E0E0.toInt()
    }
}
