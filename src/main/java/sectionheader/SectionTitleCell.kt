/*
 * A section header that is never disabled and always uses the large narrow style.
 */
package sectionheader

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import databinding.CellSectionHeaderBinding
import section.SectionHeaderBase
import styles.HeaderStyles

/**
 * The title of a list's section.
 */
class SectionTitleCell(title: String) : SectionHeaderBase(title, false, HeaderStyles.LARGE_NARROW) {

    /**
     * Binds the item view on each call, so that view must be inflated from this style's layout.
     */
    override fun getHeaderTextView(viewHolder: RecyclerView.ViewHolder): TextView =
        CellSectionHeaderBinding.bind(viewHolder.itemView).cellSectionHeaderLargeNarrowTextView
}
