package items

import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import ru.hh.android.R
import sollerio.LegacyComponent

/**
 * A line of [text] in a list, in the text appearance of the theme attribute [style]; its view gets the id [id], by
 * which a list tells it from its other lines.
 */
@Suppress("DEPRECATION")
data class LegacyTextItem(
    val id: Int,
    @param:AttrRes private val style: Int,
    private val text: String,
    val component: LegacyComponent,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate<LegacyTextItem>(
        areItemsTheSame = { old, new -> old.id == new.id }
    )

    override fun getLayoutId(): Int = R.layout.profile_builder_text_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView as TextView
        view.id = id
        view.setTextAppearance(view.themeAttr(style).resourceId)
        view.text = text
    }
}
