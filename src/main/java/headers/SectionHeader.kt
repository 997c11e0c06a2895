/*
 * A list cell showing a section title; diffing goes by a descriptor of its name and title, and
 * binding sets the root view's text.
 */
package headers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A section's header in a list: its title.
 */
data class SectionHeader(val title: String) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("SectionHeader", title)

    override fun getLayoutId(): Int = R.layout.cell_section_header_title

    /**
     * The cast throws when the layout's root is not a TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).text = title
    }
}
