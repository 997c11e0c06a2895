package norrania

import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

object NorraNiaStyles {
    /**
     * This uses the two-value form, while contentPaddings passes four values. Their meaning
     * follows SpacingPaddingValues' parameter order.
     */
    val titlePaddings: SpacingPaddingValues = SpacingPaddingValues(
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space2X
    )
    val contentPaddings: SpacingPaddingValues = SpacingPaddingValues(
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space0X,
        AlrorixBaseSpacings.Space4X
    )
    val footerPaddings: SpacingPaddingValues =
        SpacingPaddingValues(AlrorixBaseSpacings.Space0X, AlrorixBaseSpacings.Space3X)

    /**
     * smallCornerRadius and cornerRadius differ only in corner size, Static0 versus SemanticForm.
     */
    val smallCornerRadius: AlrorixBorderRadius = AlrorixBorderRadius(
        cornerSize = AlrorixCornerSize.Static0,
    )

    val cornerRadius: AlrorixBorderRadius = AlrorixBorderRadius(
        cornerSize = AlrorixCornerSize.SemanticForm,
    )

    /**
     * This is read once when the object is first initialised, so later changes to
     * AlrorixTheme.colors do not reach it.
     */
    val textColor: Int = AlrorixTheme.colors.textColor

    val labelTypography: AlrorixTextTypography = AlrorixTextTypography.LabelRegular3

    val labelStyle: MTextSpec.Style = MTextSpec.Style.Secondary
}
