package section

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import styles.HeaderStyles

/**
 * A section's header in a list: its text in the layout of its [style]; a disabled header is
 * dimmed. A subclass tells which view of its layout shows the text.
 */
abstract class SectionHeaderBase(
    private val headerText: String,
    override val isDisabled: Boolean,
    private val style: HeaderStyles,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(javaClass.name to headerText, isDisabled)

    override fun getLayoutId(): Int = style.layoutId

    abstract fun getHeaderTextView(viewHolder: RecyclerView.ViewHolder): TextView

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with(getHeaderTextView(holder)) {
            text = headerText
            isEnabled = !isDisabled
            alpha = if (isDisabled) DISABLED_ALPHA else 1f
        }
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
