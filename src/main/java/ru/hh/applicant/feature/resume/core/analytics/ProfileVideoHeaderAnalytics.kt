/*
 * Reports the profile video header events through ScreenAnalytics: a bubble button click carrying
 * the caller's type, and an element-shown event whose type is recorded or not_recorded.
 */
package ru.hh.applicant.feature.resume.core.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

@InjectConstructor
class ProfileVideoHeaderAnalytics(
    hhtmContext: BaseHhtmContext,
) : ScreenAnalytics(
    hhtmContext,
) {

    fun sendProfileVideoBubble(type: String) {
        reportButtonClick(
            "profile_video_bubble",
            mapOf("type" to type),
        )
    }

    fun sendProfileVideoStatus(hasRecordedVideo: Boolean) {
        logElementShown(
            "profile_video_status",
            mapOf("type" to if (hasRecordedVideo) "recorded" else "not_recorded"),
        )
    }

    companion object
}
