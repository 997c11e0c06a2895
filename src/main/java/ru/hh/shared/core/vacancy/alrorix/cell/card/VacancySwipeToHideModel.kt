/*
 * Wraps an already built vacancy card in Material's SwipeToDismiss. The card's own Content draws
 * inside the swipeable area.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.card

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cells.CellModel
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel

/** A vacancy card that a swipe to either side takes off the list and hands to [onHide]. */
data class VacancySwipeToHideModel(
    private val card: VacancyCardUiComposeModel,
    private val onHide: () -> Unit,
) : CellModel {

    /**
     * Uses the wrapped card's key, so the list sees the same item whether or not the card is
     * wrapped.
     */
    override val key: String get() = card.key

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content(modifier: Modifier) {
        // Receives the target value. A swipe to either side calls onHide and is accepted, while a
        // change back to Default is refused and calls nothing.
        val state = rememberDismissState(confirmStateChange = { value ->
            if (value != DismissValue.Default) onHide()
            value != DismissValue.Default
        })
        // The background slot is empty, so nothing shows behind the card as it slides away.
        SwipeToDismiss(state = state, modifier = modifier, background = {}) {
            card.Content(Modifier)
        }
    }
}
