/*
 * Reports clicks and recommendation impressions on the resume statistics screen. Button clicks go
 * through the inherited reportButtonClick with small string maps. Recommendation shown events
 * instead go straight to AnalyticsSender under the label of the context passed in. Resume-bound
 * events carry the resume id and, when given, a list position as text.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsSender
import analytics.reportEvent

import maps.mapOfNotNull

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

import toothpick.InjectConstructor

@InjectConstructor
class ResumeStatisticsAnalytics(hhtmContext: BaseHhtmContext) : ScreenAnalytics(hhtmContext) {
    fun trackInvitationsClick(resumeId: String, position: Int? = null) {
        sendButtonEvent("resume_invitations", resumeId, position)
    }

    fun trackChangeVisibilityClick(resumeId: String, position: Int? = null) {
        sendButtonEvent("resume_change_visibility", resumeId, position)
    }

    fun trackVacancySearchClick(resumeId: String, position: Int? = null) {
        sendButtonEvent("resume_vacancy_search_list", resumeId, position)
    }

    fun trackViewHistoryClick(resumeId: String, position: Int? = null) {
        sendButtonEvent("resume_view_history", resumeId, position)
    }

    fun trackRecommendationClick(resumeId: String, recommendation: ResumeRecommendation, position: Int? = null) {
        // Recommendation events name the resume key resumeHash, while the other buttons use
        // resumeId.
        reportButtonClick("resume_recommendation", buildRecommendationParams(resumeId, recommendation, position))
    }

    /**
     * The label comes from this call's context, not the one given to the constructor.
     */
    fun trackRecommendationShown(resumeId: String, recommendation: ResumeRecommendation, position: Int? = null, hhtmContext: HhtmContext) {
        AnalyticsSender.reportEvent(
            eventName = "resume_recommendation",
            hhtmLabel = hhtmContext.hhLabel,
            extra = buildRecommendationParams(resumeId, recommendation, position),
        )

    }

    fun sendMainActionClick(itemType: String, itemId: String) {
        reportButtonClick("resume_statistics_main_action", mapOf("type" to itemType, "id" to itemId))
    }

    /**
     * For RESPOND at position 2 this yields resumeHash, type response and position "2"; with a
     * null position the key is left out.
     */
    private fun buildRecommendationParams(resumeId: String, recommendation: ResumeRecommendation, position: Int?) =
        buildMap {
            put("resumeHash", resumeId)
            put("type", recommendation.getName())

            if (position != null) {
                put("position", position.toString())
            }
        }

    private fun sendButtonEvent(buttonName: String, resumeId: String, position: Int?) {
        // The position goes in as text or null, and mapOfNotNull receives both pairs as they are.
        reportButtonClick(buttonName, params = mapOfNotNull("resumeId" to resumeId, "position" to position?.toString()))
    }

    /**
     * The when covers every constant with no else branch, so a new ResumeRecommendation constant
     * will not compile until it gets a name here.
     */
    private fun ResumeRecommendation.getName() = when (this) {
        ResumeRecommendation.UPDATE_RESUME -> "resume_update"
        ResumeRecommendation.RESPOND -> "response"
        // This is the same name that the change visibility button click uses.
        ResumeRecommendation.CHANGE_VISIBILITY -> "resume_change_visibility"
        ResumeRecommendation.CORRECT_RESUME -> "resume_correct"
        ResumeRecommendation.EDIT_RESUME -> "resume_edit"
        ResumeRecommendation.RESUME_AUDIT -> "resume_audit"
        ResumeRecommendation.UNKNOWN -> "unknown"
    }

    private companion object
}
