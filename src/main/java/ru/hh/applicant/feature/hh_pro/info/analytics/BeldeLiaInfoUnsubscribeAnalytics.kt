package ru.hh.applicant.feature.hh_pro.info.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * Used both as the unsubscribe alert's hhtm context and as the event name of its actions.
 */
private const val PAGE_ID = "beldelia_unsubscribe"

@InjectConstructor
class BeldeLiaInfoUnsubscribeAnalytics : ScreenAnalytics(PAGE_ID) {

    private fun trackAction(action: String) = sendEvent(PAGE_ID, mapOf("type" to action))

    fun trackUnsubscribe() = trackAction(action = "unsubscribe")

    fun trackClose() = trackAction(action = "close")
}
