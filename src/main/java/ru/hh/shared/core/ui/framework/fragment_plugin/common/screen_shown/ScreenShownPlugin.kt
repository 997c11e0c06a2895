package ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown

import analytics.AnalyticsContext
import analytics.updateHhLabel
import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import tracking.AnalyticsEvent

/**
 * Reports the screen shown each time the fragment comes to the foreground.
 */
fun FragmentRef.screenShownPlugin(analyticsProvider: () -> ScreenAnalytics) {
    addPlugin(object : FragmentPlugin {
        override fun onResume() = analyticsProvider().trackScreenShown()
    })
}

/**
 * Reports a composed screen shown: on its first resume, and on every later one when
 * [trackOnEveryResume]. [ScreenShownPluginWrapper] runs it for the screen whose scope binds it.
 */
class ScreenShownPlugin(
    val trackOnEveryResume: Boolean,
    val screenProvider: () -> ScreenAnalytics
) {
    private var wasShown = false

    fun onResume() {
        if (!wasShown || trackOnEveryResume) {
            wasShown = true
            screenProvider().trackScreenShown()
        }
    }
}

/**
 * Reports the screen shown, with the params [paramsProvider] gives then, each time the fragment
 * comes to the foreground.
 */
fun FragmentRef.trackScreenShown(
    paramsProvider: () -> Map<String, String>,
    analyticsProvider: () -> ScreenAnalytics,
) {
    addPlugin(object : FragmentPlugin {
        override fun onResume() = analyticsProvider().trackScreenShown(paramsProvider())
    })
}

/**
 * Sends the event [eventProvider] gives each time the fragment comes to the foreground; a root
 * screen's hhtm label becomes the label of the screen shown now.
 */
fun FragmentRef.screenShown(isRootScreen: Boolean, eventProvider: () -> AnalyticsEvent) {
    addPlugin(object : FragmentPlugin {
        override fun onResume() {
            val event = eventProvider()
            AnalyticsContext.send(event)
            if (isRootScreen && event is AnalyticsEvent.HhtmLabel) AnalyticsContext.updateHhLabel(event.hhLabel)
        }
    })
}
