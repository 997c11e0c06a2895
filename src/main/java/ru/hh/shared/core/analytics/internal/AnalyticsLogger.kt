/*
 * Writes each analytics event to the app log under one fixed tag as a "type: data" line, sending
 * nothing itself.
 */
package ru.hh.shared.core.analytics.internal

import analytics.AnalyticsClient
import logging.Logger
import toothpick.InjectConstructor

@InjectConstructor
class AnalyticsLogger : AnalyticsClient {

    override fun log(
        type: Type,
        data: Map<String, Any?>,
    ) {
        Logger.tag(TAG).i("$type: $data")
    }

    /**
     * Source of an event, printed as the prefix of the log line.
     */
    enum class Type {
        INTERNAL,
        STATISTICS,
        MY_TRACKER,
        YANDEX,
        APPS_FLYER,
    }

    private companion object {

        const val TAG = "AnalyticsLogger"
    }
}
