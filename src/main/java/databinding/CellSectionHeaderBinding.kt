/*
 * Binds a section header cell that holds one large narrow text view, keeping the passed view as
 * root and the text view found in its subtree.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/cell_section_header.
 */
class CellSectionHeaderBinding private constructor(
    private val root: View,
    val cellSectionHeaderLargeNarrowTextView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): CellSectionHeaderBinding = CellSectionHeaderBinding(
            root = view,
            cellSectionHeaderLargeNarrowTextView = view.findViewById(R.id.cell_section_header_large_narrow_text_view),
        )
    }
}
