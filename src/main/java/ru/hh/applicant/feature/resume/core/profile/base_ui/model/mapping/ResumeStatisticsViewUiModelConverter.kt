package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import a5.ResumeAuditClick
import buttonstyle.defaultStyle
import g5.isEmpty
import g5.isUnknown
import app.res.ResourceIds
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.feature.resume.core.profile.base_ui.PluralIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.StringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonConfig
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.QuantityFormatter
import toothpick.InjectConstructor
import xh.ResumeCellParams
import xh.ResumeCounters
import xh.ResumeHeader
import xh.ResumeStatisticsViewData
import xh.ScreenKeyFactory
import xh.ThemeSwitcherFacade

@InjectConstructor
class ResumeStatisticsViewUiModelConverter(
    private val resourceSource: ResourceSource,
    private val resumeAuditConverter: ResumeAuditViewUiModelConverter,
) {
    /**
     * Branch order is the priority: an empty resume wins over any status, then moderation, then
     * not-published, then unknown statistics, and only then is the server recommendation used.
     * Because NOT_PUBLISHED is handled here, models built through createModel always get
     * isOnNotPublishedStatus = false.
     */
    fun convert(item: ResumeCellParams, resumeAuditClickListener: ((ResumeAuditClick) -> Unit)?): ResumeStatisticsViewData {
        val data = when {
            isEmpty(item.isEmptyResume) -> emptyModel(item)
            item.status == ResumeStatus.ON_MODERATION -> onModerationModel(item)
            item.status == ResumeStatus.NOT_PUBLISHED -> notPublishedModel(item)
            isUnknown(item.statistics) -> unknownModel(item)
            else -> createModel(item)
        }
        // The audit banner is attached after the branch choice, so every model, including the
        // empty one, carries it when audit data exists.
        return data.copy(auditBanner = createAuditBanner(item, resumeAuditClickListener))
    }

    private fun createAuditBanner(
        item: ResumeCellParams,
        resumeAuditClickListener: ((ResumeAuditClick) -> Unit)?,
    ): ResumeProfileItemBannerView.BannerData? {
        // No banner when either tordeZo or its resumeAudit is null.
        val resumeAudit = item.tordeZo?.resumeAudit ?: return null
        return resumeAuditConverter.toBanner(item.resumeId, resumeAudit, resumeAuditClickListener)
    }

    /**
     * Copies the raw counters from statistics; models that must hide numbers use
     * ResumeCounters.empty() instead.
     */
    private fun buildStatistics(item: ResumeCellParams) =
        ResumeCounters(
            searchShowsCount = item.statistics.searchShowsCount,
            viewsCount = item.statistics.viewsCount,
            viewsCountNew = item.statistics.viewsCountNew,
            invitationsCount = item.statistics.invitationsCount,
            invitationsCountNew = item.statistics.invitationsCountNew,
        )

    private fun updateResumeModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = buildStatistics(item),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.statisticsTitle),
                description = resourceSource.getString(StringIds.updateResumeDescription)
            ),
            actionBlock = buildActionBlock(item),
            isCorrectResume = false,
            recommendation = item.statistics.recommendation,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            isVisibilityChangeable = item.isVisibilityChangeable
        )
    }

    private fun suitableNorleTecRes(needShowFullSuitableNorleTec: Boolean): Int {
        return if (needShowFullSuitableNorleTec) {
            StringIds.suitableNorleTecFull
        } else {
            StringIds.suitableNorleTecShort
        }
    }

    private fun dimenFor(needShowFullSuitableNorleTec: Boolean): Int {
        return if (needShowFullSuitableNorleTec) {
            PluralIds.dorvaDexFull
        } else {
            PluralIds.dorvaDexShort
        }
    }

    /**
     * Secondary action shared by several action blocks; it carries only the resume id.
     */
    private fun titleBlock(item: ResumeCellParams): ResumeStatisticsAction = ResumeStatisticsAction.Title(item.resumeId)

    /**
     * Counters-only block: the title action plus a count label, with no button config.
     */
    private fun countersBlock(item: ResumeCellParams) = ThemeSwitcherFacade(
        titleBlock(item),
        countLabel(item),
        null,
        null,
    )

    private fun changeVisibilityModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = buildStatistics(item),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.statisticsTitle),
                description = resourceSource.getString(StringIds.changeVisibilityDescription)
            ),
            actionBlock = ThemeSwitcherFacade(
                ResumeStatisticsAction.NavigateAction(item.resumeUrl),
                resourceSource.getString(StringIds.changeVisibilityAction),
                titleBlock(item),
                countDescription(item)
            ),
            isCorrectResume = false,
            recommendation = item.statistics.recommendation,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            isVisibilityChangeable = item.isVisibilityChangeable
        )
    }

    /**
     * Also reached for EDIT_RESUME, which does not match RESUME_AUDIT and so falls back to
     * respondModel.
     */
    private fun resumeAuditModel(item: ResumeCellParams): ResumeStatisticsViewData =
        if (item.statistics.recommendation == ResumeRecommendation.RESUME_AUDIT) {
            ResumeStatisticsViewData(
                id = item.resumeId,
                counters = buildStatistics(item),
                header = ResumeHeader(
                    title = resourceSource.getString(StringIds.statisticsTitle),
                    description = resourceSource.getString(StringIds.resumeAuditDescription)
                ),
                actionBlock = ThemeSwitcherFacade(
                    ResumeStatisticsAction.ResumeAudit(ResumeAuditClick(item.resumeId, null)),
                    resourceSource.getString(StringIds.resumeAuditAction),
                    titleBlock(item),
                    countDescription(item)
                ),
                isCorrectResume = false,
                recommendation = item.statistics.recommendation,
                isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED
            )
        } else {
            // Every recommendation other than RESUME_AUDIT that reaches this method ends up here.
            respondModel(item)
        }

    private fun respondModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = buildStatistics(item),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.statisticsTitle),
                description = item.newItemsCount.takeIf { it > 0 }?.let { resourceSource.getString(StringIds.respondDescription) }
            ),
            actionBlock = countersBlock(item),
            isCorrectResume = false,
            recommendation = item.statistics.recommendation,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            isVisibilityChangeable = item.isVisibilityChangeable,
        )
    }

    /**
     * Counters are always emptied here, even though statistics were known, so no numbers show next
     * to the correction prompt.
     */
    private fun correctResumeModel(item: ResumeCellParams): ResumeStatisticsViewData {
        val editResumeText = resourceSource.getString(StringIds.editResumeAction)
        val isEmptyState = isEmpty(item.isEmptyResume)
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = ResumeCounters.empty(),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.correctResumeTitle),
                description = resourceSource.getString(StringIds.correctResumeDescription)
            ),
            actionBlock = ThemeSwitcherFacade(
                ResumeStatisticsAction.CorrectResume(
                    resumeId = item.resumeId,
                    resumeUrl = item.subtitle,
                    needCorrect = needCorrectResume(item),
                    isEmptyResume = isEmptyState
                ),
                resourceSource.getString(StringIds.correctResumeAction),
                ResumeStatisticsAction.EditResume(item.resumeId).takeIf { !item.isHidden },
                editResumeText.takeIf { !item.isHidden },
                ButtonConfig(
                    icon = ResourceIds.editIcon,
                    text = editResumeText,
                    style = ButtonStyle.defaultStyle(),
                ).takeIf { !item.isHidden },
            ),
            isCorrectResume = true,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            recommendation = item.statistics.recommendation
        )
    }

    /**
     * Only reached when status is NOT_PUBLISHED, so needCorrect below is always true.
     * showCorrectSearch still depends on the recommendation.
     */
    private fun notPublishedModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = ResumeCounters.empty(),
            header = ResumeHeader(),
            actionBlock = ThemeSwitcherFacade(
                ResumeStatisticsAction.NotPublished(
                    resumeId = item.resumeId,
                    needCorrect = item.status == ResumeStatus.NOT_PUBLISHED,
                    resumeUrl = item.subtitle,
                    showCorrectSearch = needCorrectResume(item),
                    isEmptyResume = isEmpty(item.isEmptyResume)
                ),
                resourceSource.getString(StringIds.notPublishedAction),
                titleBlock(item),
                countDescription(item)
            ),
            isCorrectResume = false,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            recommendation = item.statistics.recommendation
        )
    }

    /**
     * Overrides the server data: recommendation is forced to UNKNOWN, visibility cannot be
     * changed, and the title and description go into screenKey instead of the header.
     */
    private fun emptyModel(item: ResumeCellParams) = ResumeStatisticsViewData(
        id = item.resumeId,
        counters = ResumeCounters.empty(),
        header = ResumeHeader(),
        actionBlock = ThemeSwitcherFacade(null, null, null, null),
        isCorrectResume = false,
        isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
        isVisibilityChangeable = false,
        recommendation = ResumeRecommendation.UNKNOWN,
        screenKey = ScreenKeyFactory(
            state = resourceSource.getString(StringIds.emptyResumeTitle),
            description = resourceSource.getString(StringIds.emptyResumeDescription)
        ),
    )

    private fun onModerationModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = buildStatistics(item),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.statisticsTitle),
                description = resourceSource.getString(StringIds.onModerationDescription)
            ),
            actionBlock = countersBlock(item),
            isCorrectResume = false,
            recommendation = item.statistics.recommendation,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            isVisibilityChangeable = item.isVisibilityChangeable,
        )
    }

    /**
     * Used both for unknown statistics and for an UNKNOWN recommendation. The header is blank and
     * the counters are empty in both cases.
     */
    private fun unknownModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = ResumeCounters.empty(),
            header = ResumeHeader(),
            actionBlock = countersBlock(item),
            isCorrectResume = false,
            recommendation = item.statistics.recommendation,
            isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
            isVisibilityChangeable = item.isVisibilityChangeable,
        )
    }

    /**
     * Exhaustive over ResumeRecommendation, so a new enum value will not compile until it is
     * mapped here.
     */
    private fun createModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return when (item.statistics.recommendation) {
            ResumeRecommendation.UPDATE_RESUME -> updateResumeModel(item)
            ResumeRecommendation.RESPOND -> respondModel(item)
            ResumeRecommendation.CHANGE_VISIBILITY -> changeVisibilityModel(item)
            ResumeRecommendation.UNKNOWN -> unknownModel(item)
            ResumeRecommendation.CORRECT_RESUME -> correctResumeModel(item)
            ResumeRecommendation.EDIT_RESUME -> resumeAuditModel(item)
            ResumeRecommendation.RESUME_AUDIT -> resumeAuditModel(item)
        }
    }

    private fun buildActionBlock(item: ResumeCellParams): ThemeSwitcherFacade {
        // Correctable resumes get the plain counters block instead of the Update button.
        return if (item.isCorrectable) {
            countersBlock(item)
        } else {
            ThemeSwitcherFacade(
                ResumeStatisticsAction.Update(item.resumeId),
                resourceSource.getString(StringIds.updateResumeAction),
                titleBlock(item),
                countDescription(item)
            )
        }
    }

    /**
     * With new items, a plural string is built. For example, newItemsCount = 3 selects the plural
     * form for 3 and passes the formatted "3". With zero or fewer, the full info text is always
     * used, unlike countDescription.
     */
    private fun countLabel(item: ResumeCellParams): String {
        return if (item.newItemsCount > 0) {
            resourceSource.getQuantityString(
                PluralIds.newDorvaDex,
                item.newItemsCount,
                QuantityFormatter.format(item.newItemsCount)
            )
        } else {
            resourceSource.getString(StringIds.suitableNorleTecFull)
        }
    }

    /**
     * Same rule as countLabel, but needShowFullSuitableNorleTec chooses between the full and
     * short resources in both branches.
     */
    private fun countDescription(item: ResumeCellParams): String {
        return if (item.newItemsCount > 0) {
            resourceSource.getQuantityString(
                dimenFor(item.needShowFullSuitableNorleTec),
                item.newItemsCount,
                QuantityFormatter.format(item.newItemsCount)
            )
        } else {
            resourceSource.getString(suitableNorleTecRes(item.needShowFullSuitableNorleTec))
        }
    }

    /**
     * True only for the CORRECT_RESUME recommendation, whatever the status.
     */
    private fun needCorrectResume(item: ResumeCellParams): Boolean =
        item.statistics.recommendation == ResumeRecommendation.CORRECT_RESUME
}
