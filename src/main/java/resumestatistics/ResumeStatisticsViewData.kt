package resumestatistics

import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.banner.ResumeProfileItemBannerView

/**
 * A resume's statistics block: its counters, the header texts, its buttons, the text an empty resume shows instead,
 * the resume audit banner,
 * the resume's web address and whether the resume may be renewed (its header shows the update button).
 */
data class ResumeStatisticsViewData(
    val id: String,
    val counters: ResumeCounters,
    val header: ResumeHeader,
    val actionBlock: ActionsData,
    val isCorrectResume: Boolean,
    val recommendation: ResumeRecommendation,
    val isOnNotPublishedStatus: Boolean,
    val isVisibilityChangeable: Boolean = true,
    val emptyText: ResumeHeader? = null,
    val auditBanner: ResumeProfileItemBannerView.Data? = null,
    val resumeUrl: String? = null,
    val hasUpdateButton: Boolean = false,
) {
    val resumeId: String get() = id
}
