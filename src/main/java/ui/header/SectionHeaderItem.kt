/*
 * A section header that always uses the large-narrow style and finds its text view through a
 * ViewBindingHolder.
 */
package ui.header

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.CellSectionHeaderBinding
import section.SectionHeaderBase
import styles.HeaderStyles
import viewbinding.ViewBindingHolder

internal class SectionHeaderItem(
    headerText: String,
    isDisabled: Boolean = false,
) : SectionHeaderBase(
    headerText,
    isDisabled,
    HeaderStyles.LARGE_NARROW,
) {

    override fun getHeaderTextView(viewHolder: RecyclerView.ViewHolder): TextView = with(viewHolder as ViewBindingHolder) {
        // The holder must be a ViewBindingHolder, or the cast fails. An existing
        // CellSectionHeaderBinding is reused; otherwise the binding is created from itemView and
        // stored on the holder.
        val binding = binding as? CellSectionHeaderBinding
            ?: CellSectionHeaderBinding.bind(viewHolder.itemView).also { this.binding = it }
        binding.cellSectionHeaderLargeNarrowTextView
    }

}
