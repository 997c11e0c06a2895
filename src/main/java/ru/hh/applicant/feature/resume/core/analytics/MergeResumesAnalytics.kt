package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.sendClickEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * Clicks on the offer to merge the applicant's resumes: the resume list's banner (its link and its
 * profile button) and the closing of the merge mode.
 */
@InjectConstructor
class MergeResumesAnalytics {

    fun sendBannerLinkClick() {
        AnalyticsContext.sendClickEvent("merge_resumes_banner_link", HhtmContext.RESUME_LIST.hhLabel)
    }

    fun sendBannerProfileClick() {
        AnalyticsContext.sendClickEvent("merge_resumes_banner_profile", HhtmContext.RESUME_LIST.hhLabel)
    }

    fun trackMergeResumesCloseClick() {
        AnalyticsContext.sendClickEvent("merge_resumes_close", HhtmContext.MERGE_RESUME_ALERT.hhLabel)
    }
}
