/*
 * A numbered FAQ step row. Each bind writes the number and the text into the layout's two text
 * views.
 */
package faqcells

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A step of how the service works: its number and its text.
 */
data class FaqIndexedCell(val index: String, val text: String) : BaseCell() {

    /**
     * The index is joined to the fixed name, so index "2" gives "FaqIndexedCell2", and the text is
     * passed as the second argument.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("FaqIndexedCell$index", text)

    override fun getLayoutId(): Int = R.layout.cell_faq_indexed

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.cell_faq_indexed_index).text = index
        holder.itemView.findViewById<TextView>(R.id.cell_faq_indexed_text).text = text
    }
}
