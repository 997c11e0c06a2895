/*
 * Base of the FAQ loading placeholders: each row binds a shared skeleton layout and only sets its
 * height.
 */
package faqcells

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy

/**
 * A grey placeholder block of the FAQ while it loads, [heightPx] high.
 */
abstract class SkeletonCell(private val heightPx: Int) : BaseCell() {

    /**
     * The runtime class name, such as "SkeletonTitle", is passed in together with the height.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(javaClass.simpleName, heightPx)

    override fun getLayoutId(): Int = R.layout.cell_faq_skeleton

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reassigning layoutParams requests a new layout with the new height.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = heightPx }
    }
}
