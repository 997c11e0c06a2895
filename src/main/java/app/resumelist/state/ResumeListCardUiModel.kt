/*
 * Holds the data one resume card in the list is drawn from: the resume id, whether it is blocked,
 * its header, and optional statistics, status cards and action buttons. Two body properties add
 * fixed card styling and text.
 */
package app.resumelist.state

import androidx.compose.runtime.Immutable
import resources.ErrorStrings
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeActionButtons
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiModel
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
data class ResumeListCardUiModel(
    val resumeId: String,
    val isBlocked: Boolean,
    val headerUiModel: ResumeListHeaderUiModel,
    val statisticsUiModel: ResumeStatisticsCardUiModel?,
    val statusCardUiModels: List<ResumeCardModel>?,
    val buttonsUiModel: ResumeActionButtons?,
) {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it;
     * every instance builds its own spec from the same fixed values.
     */
    val cardSpec = CardSpec(
        style = CardDefaults.defaultCardStyle,
        padding = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
        corner = AlrorixBorderRadius(AlrorixCornerSize.Static600)
    )

    /**
     * Also outside equality; always the blocked title text in regular paragraph typography.
     */
    val textSpec = MTextSpec(
        TextRes.fromRes(ErrorStrings.blocked_title),
        AlrorixTextTypography.ParagraphRegular2,
    )
}
