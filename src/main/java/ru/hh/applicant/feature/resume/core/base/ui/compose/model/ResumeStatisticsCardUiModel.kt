/*
 * Holds the entries of a resume statistics card together with the card's visual spec. The entries
 * list is the only constructor value, so equality, copy and recomposition checks depend on the
 * items alone.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
data class ResumeStatisticsCardUiModel(
    val items: List<ResumeStatisticsCardUiItem>,
) {
    /**
     * This is declared in the class body, so it is left out of equals, hashCode, copy and
     * toString. Every instance builds the same spec from Space0X and Space4X padding, the default
     * border and Static400 corners.
     */
    val cardSpec = CardSpec(
        contentPaddingValues = SpacingPaddingValues(
            AlrorixBaseSpacings.Space0X,
            AlrorixBaseSpacings.Space4X,
        ),
        borderSpec = CardDefaults.defaultBorderSpec,
        borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static400),
    )
}
