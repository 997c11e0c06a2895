package ru.hh.shared.core.ui.framework.fragment_plugin.time_logging

import android.os.SystemClock
import plugin.FragmentPlugin
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * Measures how long a screen stays in front: from each resume to the next stop. On the stop it sends [eventName]
 * through the screen's analytics, with the time shown in milliseconds under [viewDurationName] beside the data
 * [extraDataReceiver] gives at that moment. A disabled plugin measures and sends nothing.
 */
class ViewDurationPlugin<SA : ScreenAnalytics>(
    private val eventName: String,
    private val viewDurationName: String,
    private val extraDataReceiver: () -> Map<String, String>,
    private val screenAnalyticsProvider: () -> SA,
    private val isEnabled: Boolean = false,
) : FragmentPlugin {

    private var resumedAt: Long? = null

    override fun onResume() {
        if (isEnabled) resumedAt = SystemClock.elapsedRealtime()
    }

    fun onStop() {
        val start = resumedAt ?: return
        resumedAt = null
        val duration = SystemClock.elapsedRealtime() - start
        screenAnalyticsProvider().sendElementEvent(eventName, extraDataReceiver() + (viewDurationName to duration.toString()))
    }
}
