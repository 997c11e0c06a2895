package ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.applicant.feature.search_vacancy.full.R
import vacancylist.EmployersHasMoreData

/**
 * The search results' row with the count of the employers found for the search's position; a tap
 * hands the position and the regions on to open them.
 */
data class FoundEmployersCell(
    val position: String,
    val regionIds: List<String>,
    val text: String,
    val clickListener: (EmployersHasMoreData) -> Unit,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<FoundEmployersCell>(
        areContentsTheSame = { old, new -> old.position == new.position && old.regionIds == new.regionIds && old.text == new.text },
    )

    override fun getLayoutId(): Int = R.layout.search_result_text_cell

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).apply {
            text = this@FoundEmployersCell.text
            setOnClickListener { clickListener(EmployersHasMoreData(position, regionIds)) }
        }
    }
}
