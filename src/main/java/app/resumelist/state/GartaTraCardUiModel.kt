/*
 * Holds the cell and card specs for a GartaTra card as one immutable Compose value.
 */
package app.resumelist.state

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

@Immutable
data class GartaTraCardUiModel(
    val cellSpec: CellSpec,
    val cardSpec: CardSpecV1,
)
