package ru.hh.android.feature.root.splash.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * The splash screen's events: shown, and left with the back button before the start finished.
 */
@InjectConstructor
class RootSplashScreenAnalytics {

    fun sendSplashScreenShown() {
        AnalyticsContext.send("splash_screen_shown", HhtmContext.MAIN.hhLabel, emptyMap(), withExtra = false)
    }

    fun sendSplashScreenBackPressed() {
        AnalyticsContext.send("splash_screen_back_pressed", HhtmContext.MAIN.hhLabel, emptyMap(), withExtra = false)
    }
}
