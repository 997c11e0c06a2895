/*
 * Records a chat list screen event for a vacancy search, passing item "search_vacancy" to the
 * inherited trackScreen.
 */
package ru.hh.applicant.feature.chat.chat_list.analytics

import analytics.ApplicantChatListAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatListAnalyticsNew : ApplicantChatListAnalytics() {

    fun trackSearchVacancy() {
        trackScreen(
            item = "search_vacancy",
        )
    }
}
