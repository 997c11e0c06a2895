/*
 * Builds the view data for a resume's statistics block from the parameters of a resume cell.
 * convert picks one builder by checking a fixed order of cases: an empty resume, on-moderation
 * status, not-published status, default statistics, and otherwise the server's recommendation.
 * Each builder fills counters, a header and an action block from string and plural resources.
 * convert then overwrites the fields that every case shares: hidden counter ids, the audit banner
 * from ResumeAuditViewUiModelConverter, the resume URL and the update-button flag. Apart from its
 * two injected collaborators the class holds no state of its own.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import buttonstyle.defaultStyle
import app.res.ResourceIds
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import resumeaudit.ResumeAuditRequest
import ru.hh.applicant.feature.resume.core.profile.base_ui.PluralIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.StringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonConfig
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.QuantityFormatter
import toothpick.InjectConstructor
import resumeprofile.ResumeCellParams
import resumestatistics.ActionsData
import resumestatistics.ResumeCounters
import resumestatistics.ResumeHeader
import resumestatistics.ResumeStatisticsViewData

/**
 * Toothpick creates this converter through its constructor and supplies the resource source and
 * the audit converter.
 */
@InjectConstructor
class ResumeStatisticsViewUiModelConverter(
    private val resourceSource: ResourceSource,
    private val resumeAuditConverter: ResumeAuditViewUiModelConverter,
) {
    /**
     * The order of the when branches decides precedence. An empty resume wins even when it is on
     * moderation. A NOT_PUBLISHED resume with default statistics gets notPublishedModel, not
     * unknownModel. Only a resume that passes all four checks reaches the recommendation dispatch
     * in createModel.
     */
    fun convert(item: ResumeCellParams, resumeAuditClickListener: ((ResumeAuditRequest) -> Unit)?): ResumeStatisticsViewData {
        val data = when {
            item.isEmptyResume -> emptyModel(item)
            item.status == ResumeStatus.ON_MODERATION -> onModerationModel(item)
            item.status == ResumeStatus.NOT_PUBLISHED -> notPublishedModel(item)
            item.statistics == ResumeStatistics.default -> unknownModel(item)
            else -> createModel(item)
        }
        // The copy replaces whatever the builders set for these four fields, so changing them
        // inside a builder has no effect. For example, status PUBLISHED with isCorrectable false
        // gives hasUpdateButton true, and every other status gives false.
        return data.copy(
            counters = data.counters.copy(hiddenFieldIds = item.visibleParams.hiddenFields.map { it.id }),
            auditBanner = createAuditBanner(item, resumeAuditClickListener),
            resumeUrl = item.resumeUrl,
            hasUpdateButton = item.status == ResumeStatus.PUBLISHED && !item.isCorrectable,
        )
    }

    private fun createAuditBanner(
        item: ResumeCellParams,
        resumeAuditClickListener: ((ResumeAuditRequest) -> Unit)?,
    ): ResumeProfileItemBannerView.Data? {
        // No banner when either tordeZo or its resumeAudit is null.
        val resumeAudit = item.tordeZo?.resumeAudit ?: return null
        // The listener goes through unchanged and may be null; toBanner decides how to handle
        // that.
        return resumeAuditConverter.toBanner(item.resumeId, resumeAudit, resumeAuditClickListener)
    }

    /**
     * Copies the five counts straight from item.statistics. The empty, not-published,
     * correct-resume and unknown cases use ResumeCounters.empty() instead, so they show no real
     * numbers.
     */
    private fun buildStatistics(item: ResumeCellParams) =
        ResumeCounters(
            searchShowsCount = item.statistics.searchShowsCount,
            viewsCount = item.statistics.viewsCount,
            viewsCountNew = item.statistics.viewsCountNew,
            invitationsCount = item.statistics.invitationsCount,
            invitationsCountNew = item.statistics.invitationsCountNew,
        )

    /**
     * Handles the UPDATE_RESUME recommendation; buildActionBlock decides whether the block offers
     * raising the resume in search.
     */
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

    /**
     * Only countDescription uses this, to pick the string shown when there are no new items.
     */
    private fun suitableNorleTecRes(needShowFullSuitableNorleTec: Boolean): Int {
        return if (needShowFullSuitableNorleTec) {
            StringIds.suitableNorleTecFull
        } else {
            StringIds.suitableNorleTecShort
        }
    }

    /**
     * Only countDescription uses this, to pick the plural resource shown when there are new items.
     */
    private fun dimenFor(needShowFullSuitableNorleTec: Boolean): Int {
        return if (needShowFullSuitableNorleTec) {
            PluralIds.dorvaDexFull
        } else {
            PluralIds.dorvaDexShort
        }
    }

    /**
     * The same action serves as the primary action in countersBlock and as the secondary action in
     * most other action blocks.
     */
    private fun titleBlock(item: ResumeCellParams): ResumeStatisticsAction = ResumeStatisticsAction.DorvaDexAction(item.resumeId)

    /**
     * Fills only the first action and its label; the second action and its text stay null.
     */
    private fun countersBlock(item: ResumeCellParams) = ActionsData(
        titleBlock(item),
        countLabel(item),
        null,
        null,
    )

    /**
     * The primary action opens item.resumeUrl, and the counts action comes second with the
     * full-or-short description.
     */
    private fun changeVisibilityModel(item: ResumeCellParams): ResumeStatisticsViewData {
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = buildStatistics(item),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.statisticsTitle),
                description = resourceSource.getString(StringIds.changeVisibilityDescription)
            ),
            actionBlock = ActionsData(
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
     * createModel sends both EDIT_RESUME and RESUME_AUDIT here, but only RESUME_AUDIT gets the
     * audit block; EDIT_RESUME falls back to respondModel. This branch does not pass
     * isVisibilityChangeable, so it gets the constructor's default.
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
                actionBlock = ActionsData(
                    ResumeStatisticsAction.AuditAction(ResumeAuditRequest(item.resumeId, null)),
                    resourceSource.getString(StringIds.resumeAuditAction),
                    titleBlock(item),
                    countDescription(item)
                ),
                isCorrectResume = false,
                recommendation = item.statistics.recommendation,
                isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED
            )
        } else {
            respondModel(item)
        }

    /**
     * The header description appears only when newItemsCount is above zero. For 0 or a negative
     * count it is null, and only the title remains.
     */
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
     * createModel reaches this only for CORRECT_RESUME, so needCorrectResume returns true and the
     * fix action is always marked blocked.
     */
    private fun correctResumeModel(item: ResumeCellParams): ResumeStatisticsViewData {
        // The string is read once and used both as the secondary label and as the edit button's
        // text.
        val editResumeText = resourceSource.getString(StringIds.editResumeAction)
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = ResumeCounters.empty(),
            header = ResumeHeader(
                title = resourceSource.getString(StringIds.correctResumeTitle),
                description = resourceSource.getString(StringIds.correctResumeDescription)
            ),
            actionBlock = ActionsData(
                ResumeStatisticsAction.FixRemarksAction(
                    resumeId = item.resumeId,
                    resumeUrl = item.resumeUrl,
                    isResumeBlocked = needCorrectResume(item),
                    expertIsWorking = item.isExpertWorking
                ),
                resourceSource.getString(StringIds.correctResumeAction),
                ResumeStatisticsAction.ShowHistoryAction(item.resumeId).takeIf { !item.isHidden },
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
     * Only reached when status is NOT_PUBLISHED, so isResumeNotPublished below is always true.
     * isResumeBlocked still depends on the recommendation.
     */
    private fun notPublishedModel(item: ResumeCellParams): ResumeStatisticsViewData {
        // The header is empty and the counters are zeroed; the only content is the complete-resume
        // action with the counts action second.
        return ResumeStatisticsViewData(
            id = item.resumeId,
            counters = ResumeCounters.empty(),
            header = ResumeHeader(),
            actionBlock = ActionsData(
                ResumeStatisticsAction.CompleteResumeAction(
                    resumeId = item.resumeId,
                    resumeUrl = item.resumeUrl,
                    isResumeBlocked = needCorrectResume(item),
                    isResumeNotPublished = item.status == ResumeStatus.NOT_PUBLISHED,
                    expertIsWorking = item.isExpertWorking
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
     * changed, and the title and description go into emptyText instead of the header.
     */
    private fun emptyModel(item: ResumeCellParams) = ResumeStatisticsViewData(
        id = item.resumeId,
        counters = ResumeCounters.empty(),
        header = ResumeHeader(),
        actionBlock = ActionsData(null, null, null, null),
        isCorrectResume = false,
        isOnNotPublishedStatus = item.status == ResumeStatus.NOT_PUBLISHED,
        isVisibilityChangeable = false,
        recommendation = ResumeRecommendation.UNKNOWN,
        emptyText = ResumeHeader(
            title = resourceSource.getString(StringIds.emptyResumeTitle),
            description = resourceSource.getString(StringIds.emptyResumeDescription)
        ),
    )

    /**
     * The status check comes before any recommendation check, so a resume on moderation always
     * shows its real counts with the moderation description, whatever the recommendation says.
     */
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
     * Reached for statistics equal to ResumeStatistics.default or for the UNKNOWN recommendation.
     * Counters are zeroed and the header is empty, but the action label still follows
     * newItemsCount through countLabel.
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

    private fun createModel(item: ResumeCellParams): ResumeStatisticsViewData {
        // The when is used as an expression with no else, so a new ResumeRecommendation constant
        // will not compile until it gets a branch here.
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

    /**
     * A correctable resume gets only the counts action. Otherwise raising the resume in search
     * comes first and the counts action second.
     */
    private fun buildActionBlock(item: ResumeCellParams): ActionsData {
        return if (item.isCorrectable) {
            countersBlock(item)
        } else {
            ActionsData(
                ResumeStatisticsAction.RaiseInSearchAction(item.resumeId),
                resourceSource.getString(StringIds.updateResumeAction),
                titleBlock(item),
                countDescription(item)
            )
        }
    }

    /**
     * With newItemsCount 3, this formats the newDorvaDex plural with quantity 3 and the formatted
     * number. With 0, it always uses the full suitable string, whatever
     * needShowFullSuitableNorleTec says.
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
        // For example, with newItemsCount 5 and the flag false, it formats the short plural
        // dorvaDexShort with quantity 5. With 0 and the flag true, it reads suitableNorleTecFull.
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
     * True only for CORRECT_RESUME. In notPublishedModel the resume is chosen by status, so this
     * can be either value there.
     */
    private fun needCorrectResume(item: ResumeCellParams): Boolean =
        item.statistics.recommendation == ResumeRecommendation.CORRECT_RESUME
}
