/*
 * Describes the two looks of a status card, Standard and Blocked. Both expose their outer card
 * spec and profile cell spec through the shared cardSpec and cellSpec properties. Code that only
 * draws the outer card and profile cell therefore never needs to know which variant it holds.
 * Blocked adds a toned inner card with a fixed title, subtitle and icon, plus a small negative
 * button. These are all built from defaults, so only the profile cell must be supplied.
 */
package app.resumelist.state

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import resources.ErrorStrings

@Immutable
sealed interface StatusCardUiModel {

    /**
     * Each variant returns its private constructor values here unchanged.
     */
    val cellSpec: CellSpec
    val cardSpec: CardSpecV1

    /**
     * Immutable lets Compose compare instances by equality. Data class equality also covers the
     * private specs, so two Standard values with the same profile cell and main card are equal.
     */
    @Immutable
    data class Standard(
        private val mainCardSpec: CardSpecV1 = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        ),
        private val profileCellSpec: CellSpec,
    ) : StatusCardUiModel {

        /**
         * The profile cell is private, so callers can read it only as cellSpec.
         */
        override val cellSpec: CellSpec
            get() = profileCellSpec
        override val cardSpec: CardSpecV1
            get() = mainCardSpec
    }

    /**
     * The main card pads by Space3X here, against Space6X in Standard. The inner blocked card then
     * adds its own Space4X padding inside.
     */
    @Immutable
    data class Blocked(
        private val mainCardSpec: CardSpecV1 = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(CardSpecV1.Shadow.NoShadow),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        ),
        private val profileCellSpec: CellSpec,
        val blockedCardSpec: CardSpecV1 = CardSpecV1(
            appearance = CardSpecV1.Appearance.Tone(CardSpecV1.Appearance.Style.Neutral),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        ),
        val blockedCellSpec: CellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(
                    text = TextRes.fromRes(ResumeListStrings.blockedTitle)
                ),
                subtitle = CellSpec.Content.TextSpec(
                    text = TextRes.fromRes(ResumeListStrings.blockedSubtitle)
                ),
            ),
            right = CellSpec.Right.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.blockedIcon,
                    tint = ComponentIconStyle.Secondary
                )
            ),
            align = CellSpec.Align.Top,
        ),
        val buttonSpec: ButtonSpec = ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromRes(ErrorStrings.blockedAction)
            ),
            style = ButtonSpec.Style.Negative,
            size = ButtonSpec.Size.Small
        ),
    ) : StatusCardUiModel {

        // The extra blocked specs are public vals read directly. Only the profile cell and main
        // card go through the interface properties.
        override val cellSpec: CellSpec
            get() = profileCellSpec
        override val cardSpec: CardSpecV1
            get() = mainCardSpec
    }
}
