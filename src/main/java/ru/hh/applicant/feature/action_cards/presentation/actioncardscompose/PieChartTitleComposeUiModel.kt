/*
 * Wraps a pie chart card spec as a list cell. The cell draws PieChartTitleCard and, on click,
 * passes the payload it stores to the callback.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import cells.CellModel

@Immutable
class PieChartTitleComposeUiModel<T>(
    private val pieChartCardSpec: PieChartCardSpec,
    private val cellPayload: T,
    private val onClickAction: (T) -> Unit,
) : CellModel {
    /**
     * The key comes from the spec's hash code, so two cells with equal specs share a key.
     */
    override val key: String = "PieChartTitleComposeUiModel_${pieChartCardSpec.hashCode()}"

    @Composable
    override fun Content(modifier: Modifier) {
        PieChartTitleCard(pieChartCardSpec, { onClickAction.invoke(cellPayload) }, modifier)
    }
}
