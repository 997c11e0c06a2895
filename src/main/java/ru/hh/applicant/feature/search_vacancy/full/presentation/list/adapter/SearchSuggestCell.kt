/*
 * Renders a suggested-query row in the search results by putting its prepared text into the shared
 * text cell layout and making the links inside it tappable.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.adapter

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.applicant.feature.search_vacancy.full.R

/**
 * The search results' row offering another query: its text holds the link to search for it.
 */
data class SearchSuggestCell(val text: CharSequence) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<SearchSuggestCell>()

    override fun getLayoutId(): Int = R.layout.search_result_text_cell

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).apply {
            text = this@SearchSuggestCell.text
            // Without LinkMovementMethod the link spans in the text would show but would not react
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
