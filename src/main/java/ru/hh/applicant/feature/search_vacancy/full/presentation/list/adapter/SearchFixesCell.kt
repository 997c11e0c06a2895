package ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.applicant.feature.search_vacancy.full.R

/**
 * The search results' row telling that the query was fixed: what was found for the fixed query
 * and the original query.
 */
data class SearchFixesCell(val text: String) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<SearchFixesCell>()

    override fun getLayoutId(): Int = R.layout.search_result_text_cell

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).text = text
    }
}
