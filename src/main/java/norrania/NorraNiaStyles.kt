/*
 * Gathers fixed paddings, corner radii, label typography and label style into one shared object,
 * along with a text colour taken from the theme. Every value except textColor is built once, when
 * the object is first loaded. textColor is worked out again each time a composition reads it.
 */
package norrania

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

object NorraNiaStyles {
    val titlePaddings: SpacingPaddingValues = SpacingPaddingValues(
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space2X
    )
    /**
     * Unlike the two-value padding sets, this one passes four spacings, and only the last of them
     * is non-zero.
     */
    val contentPaddings: SpacingPaddingValues = SpacingPaddingValues(
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space4X
    )
    val footerPaddings: SpacingPaddingValues =
        SpacingPaddingValues(AlrorixBaseSpacings.Space0X, AlrorixBaseSpacings.Space3X)

    val smallCornerRadius: AlrorixBorderRadius = AlrorixBorderRadius(
        AlrorixCornerSize.Static0,
    )

    val cornerRadius: AlrorixBorderRadius = AlrorixBorderRadius(
        AlrorixCornerSize.SemanticForm,
    )

    /**
     * The theme's main text colour, read from the theme of the composition that asks.
     */
    val textColor: Int
        @Composable get() = AlrorixTheme.colors.foreground.token0.toArgb()

    val labelTypography: AlrorixTextTypography = AlrorixTextTypography.LabelRegular3

    val labelStyle: MTextSpec.Style = MTextSpec.Style.Secondary
}
