/*
 * Records analytics for the negotiation list screen, reported under the NEGOTIATION_LIST source.
 * Most item-level trackers go through sendEvent, which adds the item's vacancy id, topic id and
 * optional source name. Banner trackers send only screenType. The screen name is mutable: it
 * starts as the lowercased tab name and is replaced by setScreenName. Later events and
 * getAnalyticsExtraData read that value when they run. bannersEnabled, set through
 * setBannersEnabled, gates only the dismissal events of the two vacancy statistics banners.
 */
package ru.hh.applicant.feature.negotiation.list.analytics

import collections.mapOfNotNullValues
import negotiation.NegotiationTopicParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.negotiation.NegotiationSource
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationListAnalytics(statusTab: NegotiationStatusPage
) : ScreenAnalytics(
    hhtmSource = HhtmContext.NEGOTIATION_LIST
) {
    private companion object

    /**
     * Gives the generated setter the JVM name updateScreenName so it does not share the signature
     * setScreenName(String) with the public function below.
     */
    @set:JvmName("updateScreenName")
    private var screenName = statusTab.name.lowercase()
    /**
     * Starts as true, so dismissals are tracked until setBannersEnabled(false) is called.
     */
    private var bannersEnabled = true

    /**
     * Builds the payload with mapOfNotNullValues because negotiationTopicSource is null whenever
     * negotiationSource is null.
     */
    private fun sendEvent(
        buttonName: String,
        negotiationSource: NegotiationSource?,
        params: NegotiationTopicParams,
    ) {
        trackEvent(
            elementName = buttonName,
            extraData = mapOfNotNullValues(
                "screenType" to screenName,
                "vacancyId" to params.vacancyId,
                "negotiationTopicId" to params.negotiationTopicId,
                "negotiationTopicSource" to negotiationSource?.analyticsName
            )
        )
    }

    /**
     * Reads screenName when it is called, so it follows the latest setScreenName value instead of
     * the constructor tab.
     */
    override fun getAnalyticsExtraData() = mapOf("screenType" to screenName)

    override fun trackElement(
        elementName: String,
        extraData: Map<String, String?>,
        hhtmSourceCheckEnabled: Boolean
    ) {
        super.trackElement(elementName, extraData, hhtmSourceCheckEnabled)
    }

    fun trackAuthorization() {
        trackEvent("authorization")
    }

    fun trackChatOpen(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("chat_open", negotiationSource, params)
    }

    fun trackEmployerStatistics(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("employer_statistics", negotiationSource, params)
    }

    fun trackBeldeliaVacancyStatisticsBanner() {
        trackEvent(
            elementName = "beldelia_vacancy_statistics_banner",
            extraData = mapOf("screenType" to screenName)
        )
    }

    /**
     * Skipped while banners are disabled, and sent with no screenType, unlike the matching show
     * event.
     */
    fun dismissBeldeliaVacancyStatisticsBanner() {
        if (bannersEnabled) {
            trackEventOnce(elementName = "beldelia_vacancy_statistics_banner")
        }
    }

    fun trackInterviewReviewCreationOpen(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("interview_review_creation_open", negotiationSource, params)
    }

    /**
     * Unlike the other item events, sends no screenType and no source, and adds employerId; the
     * element name matches trackInterviewReviewCreationOpen but goes through trackEventOnce.
     */
    fun trackInterviewReviewCreationOpenForEmployer(employerId: String, params: NegotiationTopicParams) {
        trackEventOnce(
            elementName = "interview_review_creation_open",
            extraData = mapOf("negotiationTopicId" to params.negotiationTopicId, "employerId" to employerId)
        )
    }

    fun trackInterviewPreparingBanner() {
        trackEvent(
            elementName = "interview_preparing_banner",
            extraData = mapOf("screenType" to screenName)
        )
    }

    /**
     * Not gated by bannersEnabled, and it keeps screenType, unlike the two statistics banner
     * dismissals.
     */
    fun dismissInterviewPreparingBanner() {
        trackEventOnce(
            elementName = "interview_preparing_banner",
            extraData = mapOf("screenType" to screenName)
        )
    }

    fun trackNegotiationTopic(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("negotiation_topic", negotiationSource, params)
    }

    fun trackNegotiationMore(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("negotiation_more", negotiationSource, params)
    }

    fun trackNegotiationTopicDiscard(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("negotiation_topic_discard", negotiationSource, params)
    }

    fun trackNegotiationTopicDelete(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("negotiation_topic_delete", negotiationSource, params)
    }

    fun trackResponseRemind(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("response_remind", negotiationSource, params)
    }

    fun trackVacancySearchList() {
        trackEvent("vacancy_search_list")
    }

    fun trackVacancyStatisticsBanner() {
        trackEvent(
            elementName = "vacancy_statistics_banner",
            extraData = mapOf("screenType" to screenName)
        )
    }

    fun dismissVacancyStatisticsBanner() {
        if (bannersEnabled) {
            trackEventOnce(elementName = "vacancy_statistics_banner")
        }
    }

    fun trackVacancyResponsesSummaryBanner() {
        trackEvent(
            elementName = "vacancy_responses_summary_banner",
            extraData = mapOf("screenType" to screenName)
        )
    }

    fun trackVacancyStatistics(params: NegotiationTopicParams, negotiationSource: NegotiationSource?) {
        sendEvent("vacancy_statistics", negotiationSource, params)
    }

    /**
     * Lowercases the tab id so it matches the constructor's format; for example, "Invitations" is
     * stored as "invitations".
     */
    fun setScreenName(newTabId: String) {
        screenName = newTabId.lowercase()
    }
    fun setBannersEnabled(isEnabled: Boolean) {
        bannersEnabled = isEnabled
    }
}
