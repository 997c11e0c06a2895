/*
 * Sends career banner events to AnalyticsContext, with one method for when the banner is shown and
 * one for when it is tapped. Both methods use the same event type, "career_hh_banner", and the
 * same value, the source's hhLabel. Both also attach the same three extra params taken from
 * CareerLinksAnalyticsParams, so shown and tapped events for one banner can be matched on these
 * fields. Only the tracking call differs: trackShown in one method, trackClick in the other.
 */
package ru.hh.applicant.feature.career.analytics

import analytics.AnalyticsContext
import analytics.trackClick
import analytics.trackShown
import analytics.analyticsParamsOf
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import toothpick.InjectConstructor

@InjectConstructor
class CareerEpAnalytics {
    fun logBannerShown(params: CareerLinksAnalyticsParams) {
        // The destination is sent by its analyticsName, while resumeHash and careerName are passed
        // through as they are.
        AnalyticsContext.trackShown(
            type = "career_hh_banner",
            value = params.source.hhLabel,
            additionalParams = analyticsParamsOf(
                "resumeHash" to params.resumeHash,
                "careerName" to params.careerName,
                "destination" to params.destination.analyticsName
            )
        )
    }

    fun logBannerTapped(params: CareerLinksAnalyticsParams) {
        // The fields here must stay the same as in logBannerShown, or tap events will no longer
        // match shown events.
        AnalyticsContext.trackClick(
            type = "career_hh_banner",
            value = params.source.hhLabel,
            additionalParams = analyticsParamsOf(
                "resumeHash" to params.resumeHash,
                "careerName" to params.careerName,
                "destination" to params.destination.analyticsName
            )
        )
    }

    private companion object
}
