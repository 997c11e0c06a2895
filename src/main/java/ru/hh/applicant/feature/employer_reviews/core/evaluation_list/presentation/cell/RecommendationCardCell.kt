/*
 * Shows one recommendation card from the evaluation list as a Compose cell inside a RecyclerView,
 * wrapped in AlrorixTheme. The item, position and both click callbacks go straight to
 * RecommendationCardContent. On each bind the cell finds or creates the holder's
 * ComposeCellBinding, sizes the compose root, and only then calls the superclass bind.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.cell

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import cellsdelegates.CellDescriptor
import composecell.ComposeCellBinding
import gartanex.GartaNex
import resources.CellLayouts
import ui.dimens.dpToPxInt
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import viewbinding.ViewBindingHolder

internal data class RecommendationCardCell(
    private val item: EvaluationItem,
    private val jobDescriptionMaxLines: Int,
    private val position: Int,
    private val listener: (String, Int, String?) -> Unit,
    private val overriddenWidth: Int?,
    private val overriddenCellHorizontalMarginDp: Int?,
    private val onDidNotWorkHereClicked: (EvaluationItem) -> Unit,
) : GartaNex() {

    /**
     * The diffing strategy is built from item.employerId together with this cell.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(item.employerId, this)
    /**
     * Evaluated once per cell instance: 16 dp converted to whole pixels for the current density,
     * used only when no margin override is given.
     */
    private val defaultHorizontalMarginPx = 16.dpToPxInt()

    override fun renderContent(view: ComposeView) {
        view.setContent {
            AlrorixTheme {
                RecommendationCardContent(
                    item = item,
                    jobDescriptionMaxLines = jobDescriptionMaxLines,
                    position = position,
                    clickListener = listener,
                    onDidNotWorkHereClicked = onDidNotWorkHereClicked,
                    modifier = Modifier.padding(bottom = 12.dp), // space below each card
                )
            }
        }
    }

    override fun getLayoutId(): Int = CellLayouts.composeCell

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // A holder that already carries a ComposeCellBinding reuses it; otherwise the item view is
        // bound once and the binding is stored on the holder for later binds.
        val cellBinding = (viewHolder as ViewBindingHolder).binding as? ComposeCellBinding
            ?: ComposeCellBinding.bind(viewHolder.itemView).also {
                viewHolder.binding = it
            }
        // A null margin override falls back to defaultHorizontalMarginPx, while a null width is
        // passed through unchanged.
        cellBinding.viewComposeRoot.bind(
            overriddenWidth = overriddenWidth,
            overriddenCellHorizontalMarginDp = overriddenCellHorizontalMarginDp ?: defaultHorizontalMarginPx
        )
        super.onBindViewHolder(viewHolder, payloads)
    }
}
