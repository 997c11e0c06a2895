package ru.hh.applicant.feature.negotiation.result.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * Reports the result sheet's showing, from the sheet's own place in the analytics.
 */
@InjectConstructor
class NegotiationResultBottomSheetAnalytics {

    fun getScreenSource(): BaseHhtmContext = HhtmContext.NEGOTIATION_RESULT_BOTTOM_SHEET

    fun trackScreenShown(source: String) {
        AnalyticsContext.sendEvent("screen_shown", getScreenSource().hhLabel, mapOf("source" to source))
    }
}
