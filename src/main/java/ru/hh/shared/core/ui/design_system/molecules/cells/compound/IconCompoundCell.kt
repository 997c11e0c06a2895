package ru.hh.shared.core.ui.design_system.molecules.cells.compound

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.android.R
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import titles.TitleModel

/**
 * A list cell of the design system: a tinted [icon] (or none) before a [title], a separator under it unless
 * [separatorType] is NONE. [model] is what the cell stands for; [id] tells it from the list's other cells.
 */
class IconCompoundCell<T>(
    val id: String,
    val model: T,
    val icon: CellIcon,
    val title: TitleModel,
    val separatorType: SeparatorType = SeparatorType.NONE,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(id, listOf(model, icon, title, separatorType))

    override fun getLayoutId(): Int = R.layout.cell_compound

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView
        bindIcon(view.findViewById(R.id.cell_compound_image), icon)
        bindTexts(view.findViewById(R.id.cell_compound_title), view.findViewById(R.id.cell_compound_subtitle), title, null)
        view.findViewById<View>(R.id.cell_compound_separator).isVisible = separatorType != SeparatorType.NONE
    }
}
