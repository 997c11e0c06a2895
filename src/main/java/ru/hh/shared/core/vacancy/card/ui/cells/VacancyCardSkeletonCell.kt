/*
 * Placeholder cell for RecyclerView lists. It inflates a layout, casts the root view to
 * ComposeView and sets it to the same VacancyCardSkeletonComposeUiModel that the Compose lists
 * use.
 */
package ru.hh.shared.core.vacancy.card.ui.cells

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.android.R

/**
 * A vacancy card's placeholder in a RecyclerView list: the same skeleton the Compose lists show.
 */
class VacancyCardSkeletonCell(
    private val hasBottomMargin: Boolean,
) : BaseCell() {

    override fun getLayoutId(): Int = R.layout.cell_vacancy_card_skeleton

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as ComposeView).setContent {
            VacancyCardSkeletonComposeUiModel(hasBottomMargin).Content(androidx.compose.ui.Modifier)
        }
    }

    /**
     * The descriptor is built from a fixed name and hasBottomMargin, so that flag is the only
     * value that varies between these cells.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("VacancyCardSkeletonCell", hasBottomMargin)

    internal companion object {
        // The Compose model reads this constant too, so both kinds of list leave the same 12 dp
        // gap under a skeleton.
        const val BOTTOM_MARGIN_DP = 12
    }
}
