/*
 * Records analytics events for the action menu opened on a single negotiation item, reported under
 * the NEGOTIATION_ITEM_MENU source. Each public tracker sends one event whose element name is
 * fixed by the method. Every event carries the same payload: the status tab's enum name as
 * screenType, plus the vacancy and topic ids from the given params. The tab is fixed at
 * construction, so one instance reports for one tab only.
 */
package ru.hh.applicant.feature.negotiation.list.analytics

import negotiation.NegotiationTopicParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationActionListDialogAnalytic(
    private val statusTab: NegotiationStatusPage
) : ScreenAnalytics(
    hhtmSource = HhtmContext.NEGOTIATION_ITEM_MENU
) {

    companion object

    /**
     * Shared by every tracker except trackMenuClose; screenType is the raw enum name and is not
     * lowercased, unlike the list screen analytics.
     */
    private fun sendButtonEvent(buttonName: String, params: NegotiationTopicParams) {
        trackEvent(
            elementName = buttonName,
            extraData = mapOf(
                "screenType" to statusTab.name,
                "vacancyId" to params.vacancyId,
                "negotiationTopicId" to params.negotiationTopicId,
            )
        )
    }

    fun trackChatOpen(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "chat_open", params = params)
    }

    fun trackInterviewReviewCreationOpen(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "interview_review_creation_open", params = params)
    }

    /**
     * Sends the same three fields as sendButtonEvent, but builds the map itself rather than
     * calling it.
     */
    fun trackMenuClose(params: NegotiationTopicParams) {
        trackEvent(
            elementName = "negotiation_menu_close",
            extraData = mapOf(
                "screenType" to statusTab.name,
                "vacancyId" to params.vacancyId,
                "negotiationTopicId" to params.negotiationTopicId,
            )
        )
    }

    fun trackTopicDiscard(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "negotiation_topic_discard", params = params)
    }

    fun trackTopicDelete(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "negotiation_topic_delete", params = params)
    }

    fun trackEmployerOpen(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "employer_open", params = params)
    }

    fun trackVacancyOpen(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "vacancy_open", params = params)
    }

    fun trackVacancyStatistics(params: NegotiationTopicParams) {
        sendButtonEvent(buttonName = "vacancy_statistics", params = params)
    }
}
