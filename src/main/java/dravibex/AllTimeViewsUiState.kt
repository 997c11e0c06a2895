/*
 * Holds the display settings for an all-time views card: a cell spec passed in by the caller, plus
 * a fixed card look.
 */
package dravibex

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
data class AllTimeViewsUiState(
    val cellSpec: CellSpec,
) {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and toString leave it
     * out; each instance builds its own CardSpec with six-step padding.
     */
    val cardSpec = CardSpec(
        style = CardDefaults.defaultCardStyle,
        padding = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
        corner = AlrorixBorderRadius(AlrorixCornerSize.Static600),
    )
}
