/*
 * Cell model for the want-to-work block that picks a composable by the kind of WantToWorkContent
 * it holds and forwards its click and shown callbacks.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.want_to_work

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import cells.CellModel

@Immutable
data class WantToWorkModel(
    private val state: WantToWorkContent,
    private val onClick: () -> Unit,
    private val onShown: () -> Unit,
) : CellModel {
    /**
     * Constant key, so every instance reports the same key whatever its state.
     */
    override val key: String
        get() = "WantToWork"

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        // Both branches get the same onClick and onShown; any other content kind draws nothing.
        when (state) {
            is WantToWorkContent.NoOrder -> WantToWorkNoOrderContent(
                state,
                onClick,
                onShown,
            )

            is WantToWorkContent.Orders -> WantToWorkOrdersContent(
                state,
                onClick,
                onShown,
            )

            else -> Unit
        }
    }
}
