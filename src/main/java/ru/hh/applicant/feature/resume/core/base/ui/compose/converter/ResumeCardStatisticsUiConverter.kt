/*
 * Turns a resume's statistics into the three counters of its card, in the order shows, views,
 * invitations, each with a label and an item type. convert gives null for any status but
 * PUBLISHED, and item formats one counter, highlighting any new activity.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.converter

import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItem
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiItemType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeStatisticsCardUiModel
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.toTextRes
import toothpick.InjectConstructor

/**
 * The counters of a published resume's card: how often it was shown in search, viewed and answered
 * with an invitation (the new views and invitations after a "+"). Other resumes have none.
 */
@InjectConstructor
class ResumeCardStatisticsUiConverter {

    fun convert(
        resumeId: String,
        tagsEmpty: Boolean,
        resumeStatus: ResumeStatus,
        statistics: ResumeStatistics,
    ): ResumeStatisticsCardUiModel? {
        // Only a published resume gets counters: ON_MODERATION, BLOCKED, NOT_PUBLISHED and UNKNOWN
        // all return null.
        if (resumeStatus != ResumeStatus.PUBLISHED) return null
        // Shows pass 0 as their new count, so they never get a "+" or the positive style; views
        // and invitations pass their own new counts.
        return ResumeStatisticsCardUiModel(
            items = listOf(
                item(resumeId, statistics.searchShowsCount, 0, ResumeListStrings.statisticsShows, ResumeStatisticsCardUiItemType.Show),
                item(resumeId, statistics.viewsCount, statistics.viewsCountNew, ResumeListStrings.statisticsViews, ResumeStatisticsCardUiItemType.View),
                item(
                    resumeId,
                    statistics.invitationsCount,
                    statistics.invitationsCountNew,
                    ResumeListStrings.statisticsInvitations,
                    ResumeStatisticsCardUiItemType.Invitation
                ),
            )
        )
    }

    /**
     * With count 12 and countNew 3 the title reads "12 +3" in the Positive style, while a countNew
     * of 0 or below gives just "12" in Primary. The subtitle is the label resource in the
     * Secondary style.
     */
    private fun item(resumeId: String, count: Int, countNew: Int, label: Int, type: ResumeStatisticsCardUiItemType) =
        ResumeStatisticsCardUiItem(
            titleSpec = MTextSpec(
                text = (if (countNew > 0) "$count +$countNew" else count.toString()).toTextRes(),
                typography = AlrorixTextTypography.TitleSemibold5,
                style = if (countNew > 0) MTextSpec.Style.Positive else MTextSpec.Style.Primary,
            ),
            resumeId = resumeId,
            subtitleSpec = MTextSpec(
                text = TextRes.fromRes(label),
                typography = AlrorixTextTypography.LabelRegular3,
                style = MTextSpec.Style.Secondary,
            ),
            itemType = type,
        )
}
