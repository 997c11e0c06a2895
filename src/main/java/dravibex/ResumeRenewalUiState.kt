/*
 * Models the resume renewal section as three variants that share a cell spec and one card look.
 * Two of the variants also carry a preset button spec with an accent style and medium size.
 */
package dravibex

import androidx.compose.runtime.Immutable
import app.resume.env.ResumeStringIds
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
sealed interface ResumeRenewalUiState {
    /**
     * Every variant supplies this, so a caller can render the cell without first checking which
     * variant it holds.
     */
    val cellSpec: CellSpec

    companion object {
        /**
         * Lives in the companion, so all variants share one instance; its padding is three spacing
         * steps, against six on the visibility and all-time views cards.
         */
        val cardSpec = CardSpec(
            style = CardDefaults.defaultCardStyle,
            padding = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
            corner = AlrorixBorderRadius(AlrorixCornerSize.Static600),
        )
    }

    @Immutable
    data class AutoRenewalEnabled(
        override val cellSpec: CellSpec
    ) : ResumeRenewalUiState

    /**
     * The only variant that carries a resume id; its default button uses Secondary mode.
     */
    @Immutable
    data class AutoRenewal(
        override val cellSpec: CellSpec,
        val resumeId: String,
        val buttonSpec: ButtonSpec = ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ResumeStringIds.autoRenewalButtonText),
            ),
            style = ButtonSpec.Style.Accent,
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Medium
        )
    ) : ResumeRenewalUiState

    /**
     * No mode is passed here, so the button takes whatever default ButtonSpec defines.
     */
    @Immutable
    data class Renewal(
        override val cellSpec: CellSpec,
        val buttonSpec: ButtonSpec = ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ResumeStringIds.renewalButtonText),
            ),
            style = ButtonSpec.Style.Accent,
            size = ButtonSpec.Size.Medium
        )
    ) : ResumeRenewalUiState
}
