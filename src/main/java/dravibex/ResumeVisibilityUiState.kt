/*
 * Holds the display settings for a resume visibility card: a cell spec passed in by the caller,
 * plus a fixed card look.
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
data class ResumeVisibilityUiState(
    val cellSpec: CellSpec,
) {
    /**
     * Kept in the class body so equality and copy ignore it; each instance builds one with the
     * same style, six-step padding and corner as the all-time views card.
     */
    val cardSpec = CardSpec(
        style = CardDefaults.defaultCardStyle,
        padding = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
        corner = AlrorixBorderRadius(AlrorixCornerSize.Static600),
    )
}
