package items

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * A line of [text] in a list, in the theme's text colour [color] and text appearance [style] (both theme attributes),
 * indented by [startPadding] and [endPadding] pixels, aligned as [align] (a View text alignment) says.
 */
data class TextItem(
    private val text: String,
    @param:AttrRes private val color: Int,
    @param:AttrRes private val style: Int = android.R.attr.textAppearanceSmall,
    private val startPadding: Int = 0,
    private val endPadding: Int = 0,
    private val align: Int = View.TEXT_ALIGNMENT_VIEW_START,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<TextItem>()

    override fun getLayoutId(): Int = R.layout.profile_builder_text_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView as TextView
        view.id = View.NO_ID
        view.setTextAppearance(view.themeAttr(style).resourceId)
        view.setTextColor(view.themeAttr(color).data)
        view.setPaddingRelative(startPadding, view.paddingTop, endPadding, view.paddingBottom)
        view.textAlignment = align
        view.text = text
    }
}

/** The value that the view's theme gives the attribute [attr]. */
internal fun TextView.themeAttr(@AttrRes attr: Int): TypedValue =
    TypedValue().also { context.theme.resolveAttribute(attr, it, true) }
