package ru.hh.applicant.feature.advanced_menu.analytics

import androidx.compose.runtime.Stable
import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor
import tracking.AnalyticsEvent

/**
 * Analytics for sending Advanced Menu screen events
 */
@InjectConstructor
@Stable
class AdvancedMenuAnalytics : ScreenAnalytics(HhtmContext.MENU) {

    /**
     * Creates the screen-shown event for the menu screen
     */
    fun hhtmLabel(): AnalyticsEvent = AnalyticsEvent.HhtmLabel(HhtmContext.MENU.hhLabel)

    /**
     * Each open method reports a fixed target screen name, and these strings are the reported
     * values, so renaming one changes the analytics data.
     */
    fun openAbout() {
        sendScreen("about")
    }

    fun openArticleList() {
        sendScreen("article_list")
    }

    fun openCalendar() {
        sendScreen("calendar")
    }

    /**
     * The reported name is "hh_vacancy_list", not a name derived from the method.
     */
    fun openVacancyList() {
        sendScreen("hh_vacancy_list")
    }


    fun openHelp() {
        sendScreen("help")
    }

    fun openHrMobile() {
        sendScreen("hr_mobile")
    }

    fun openRaldaZo() {
        sendScreen("employer_review_list")
    }

    fun openNotifications() {
        sendScreen("notification_list")
    }

    fun openTordeZo() {
        sendScreen("elvivo")
    }

    fun openAppRating() {
        sendScreen("app_rating")
    }

    fun openSettings() {
        sendScreen("settings")
    }

    /**
     * Sent straight through AnalyticsContext instead of sendScreen, so it pairs the caller's source
     * with this screen's own hhtm label.
     */
    fun sendPreviousScreen(previousScreenHhtmSource: String) {
        AnalyticsContext.send(AnalyticsEvent.PreviousScreen(previousScreenHhtmSource, getHhtmContext().hhLabel))
    }

    /**
     * The event of the notifications opened from the menu, sent as a message of its own.
     */
    fun messageEvent(): AnalyticsEvent = AnalyticsEvent.HhtmLabel("notification_list")

    fun openSetka() {
        sendScreen("setka")
    }
}
