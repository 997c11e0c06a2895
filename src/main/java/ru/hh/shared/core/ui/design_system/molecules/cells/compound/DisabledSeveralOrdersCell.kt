/*
 * Fills a recycled list row on every bind and takes its layout from getLayoutId. Each view
 * property is set on every bind, so nothing carries over from the cell that used the row before.
 */
package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import titles.TitleModel

/**
 * A list row that opens what its [tag] stands for: the [buttonTitle] over its [subtitle], with the divider
 * [separatorType] asks for; a tap hands [tag] to [tagListener]. [title] tells the row apart from the others.
 */
class DisabledSeveralOrdersCell<T>(
    val title: String,
    val buttonTitle: TitleModel,
    val subtitle: String?,
    val separatorType: SeparatorType,
    val tag: T,
    val tagListener: (T) -> Unit,
) : BaseCell() {

    /**
     * Rows are matched by title. Only the listed values are compared for changes, so a new
     * tagListener alone does not mark the row changed.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(title, listOf(buttonTitle, subtitle, separatorType, tag))

    override fun getLayoutId(): Int = R.layout.cell_disabled_several_orders

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.cell_disabled_several_orders_title).apply {
            text = buttonTitle.text
            maxLines = buttonTitle.maxLines
            // Here tag is the TextView's own tag. The first bind stores the view's default colours
            // in it, and each later bind restores them, which clears a colour left by an earlier
            // title.
            setTextColor((tag as? ColorStateList) ?: textColors.also { tag = it })
            buttonTitle.color?.let { attr ->
                val value = TypedValue()
                if (context.theme.resolveAttribute(attr, value, true)) {
                    // A non-zero resourceId means the attribute points at a colour resource;
                    // otherwise data holds the colour itself. If the attribute does not resolve,
                    // the default colour stays.
                    setTextColor(if (value.resourceId != 0) context.getColor(value.resourceId) else value.data)
                }
            }
        }
        view.findViewById<TextView>(R.id.cell_disabled_several_orders_subtitle).apply {
            text = subtitle
            isVisible = !subtitle.isNullOrBlank()
        }
        view.findViewById<View>(R.id.cell_disabled_several_orders_separator).isVisible = separatorType != SeparatorType.NONE
        view.setOnClickListener { tagListener(tag) }
    }
}
