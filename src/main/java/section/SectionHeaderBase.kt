package section

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import styles.HeaderStyles

/**
 * A list's section header: [headerText] in the layout of its [style], dimmed while [isDisabled]. A subclass tells
 * which view of its layout holds the text.
 */
abstract class SectionHeaderBase(
    val headerText: String,
    override val isDisabled: Boolean,
    val style: HeaderStyles,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(headerText, listOf(isDisabled, style))

    override fun getLayoutId(): Int = style.layoutId

    abstract fun getHeaderTextView(viewHolder: RecyclerView.ViewHolder): TextView

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        getHeaderTextView(viewHolder).apply {
            text = headerText
            isEnabled = !isDisabled
            alpha = if (isDisabled) DISABLED_ALPHA else 1f
        }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
