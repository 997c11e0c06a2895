package ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown

import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * Reports the screen shown each time the fragment comes to the foreground.
 */
fun FragmentRef.screenShownPlugin(analyticsProvider: () -> ScreenAnalytics) {
    addPlugin(object : FragmentPlugin {
        override fun onResume() = analyticsProvider().trackScreenShown()
    })
}
