package ru.hh.shared.core.analytics.api.model

import android.util.Log
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Analytics of one screen: each event carries the screen's hhtm label and the screen's own params.
 */
abstract class ScreenAnalytics(val hhtmSource: BaseHhtmContext) {

    /**
     * Params sent with every event of the screen.
     */
    open fun getAnalyticsParams(): Map<String, String> = emptyMap()

    /**
     * Sends an event with the screen's params and [extraData].
     */
    protected fun trackEvent(elementName: String, extraData: Map<String, String?> = emptyMap()) {
        send(elementName, getAnalyticsParams() + extraData)
    }

    /**
     * Sends an event that carries only the hhtm label, without the screen's params.
     */
    protected fun trackEventSimple(elementName: String) {
        send(elementName, emptyMap())
    }

    private fun send(elementName: String, params: Map<String, String?>) {
        Log.i(TAG, "$elementName hhtmSource=${hhtmSource.hhLabel} ${params.filterValues { it != null }}")
    }

    private companion object {
        const val TAG = "ScreenAnalytics"
    }
}
