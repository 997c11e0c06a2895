/*
 * Records analytics for the vacancy screen, tagging every event with the vacancy id that
 * getAnalyticsParams returns from commonData. Most methods send a single click or impression
 * through logElementClick or logElementShown, with a fixed element name and sometimes a small map
 * of extra values. Two calls are throttled by mutable state. logActiveWatcherCount sends its
 * screen-shown event once, guarded by watcherCountLogged. logAskVacancyQuestionOnce logs at most
 * six distinct question texts, using askedQuestions and questionLimitReached. resetLoggingState
 * clears both guards, so the same instance can send these events again.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import analytics.analyticsParamsOf
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class NorleTecAnalytics(private val params: VacancyParams) : ScreenAnalytics(HhtmContext.VACANCY) {
    /**
     * Set by the first logActiveWatcherCount call and cleared only by resetLoggingState.
     */
    private var watcherCountLogged = false
    /**
     * Becomes true once askedQuestions holds MAX_UNIQUE_QUESTIONS texts; while it is set,
     * logAskVacancyQuestionOnce sends nothing.
     */
    private var questionLimitReached = false
    override fun getAnalyticsParams(): Map<String, String> = commonData
    private val commonData = mapOf("vacancyId" to params.vacancyId)
    /**
     * Distinct question texts already logged as shown, kept in insertion order and never more than
     * MAX_UNIQUE_QUESTIONS.
     */
    private val askedQuestions: MutableSet<String> = LinkedHashSet()

    fun logTextAfterChipsBlock() {
        logElementShown("text_after_vacancy_chips_block")
    }

    // The hhtm source check is always disabled on this screen
    override fun sendElementEvent(elementName: String, extraData: Map<String, String>, hhtmSourceCheckEnabled: Boolean) {
        super.sendElementEvent(elementName, extraData, hhtmSourceCheckEnabled = false)
    }

    fun logAddressMapLink() {
        logElementClick("vacancy_address_map_link")
    }

    fun logEmployerCard(type: EmployerBadgeCardType) {
        // The card value comes from getAnalyticsForCard, so HR_RATING is sent as
        // "employer_rating".
        logElementClick("vacancy_employer_card", mapOf("card" to type.getAnalyticsForCard()))
    }

    fun logEmployerCardsShown(types: List<EmployerBadgeCardType>) {
        // joinToString with no separator argument uses ", ", so [REVIEWS, HR_BRAND] becomes
        // "open_employer, hr_brand". This differs from the "," used in logVacancyPanelsShown.
        logElementShown("vacancy_employer_card_list", mapOf("cardList" to types.joinToString { it.getAnalyticsForCard() }))
    }

    fun logAddressMapBanner() {
        logElementClick("vacancy_address_map_banner")
    }

    fun logChatsOpened(chats: List<ChatInfo>) {
        // Ids are joined with "," and no space; an empty list yields an empty chatId value.
        logElementClick("open_chat", mapOf("chatId" to chats.map { it.id }.joinToString(",")))
    }

    /**
     * Clears both throttles, so the next logActiveWatcherCount call sends again and question texts
     * can be logged afresh.
     */
    fun resetLoggingState() {
        watcherCountLogged = false
        questionLimitReached = false
        askedQuestions.clear()
    }

    // Sent only once until the logging state is reset
    fun logActiveWatcherCount(employerId: String, activeWatcherCount: Int?) {
        if (watcherCountLogged) return
        // The flag is set before sending, so later calls return early without building their
        // params.
        watcherCountLogged = true
        // Sent as a screen-shown event, not an element event; a null watcher count reaches
        // analyticsParamsOf as a null value.
        trackScreenShown(
            analyticsParamsOf(
                "employerId" to employerId,
                "activeWatcherCount" to activeWatcherCount?.toString(),
                "hhtmFromLabel" to params.hhtmFromLabel.toString()
            )
        )
    }

    fun logEmployerVacancyShowHide(isHideVacancy: Boolean) {
        // true sends action "hide", false sends "show".
        logElementClick("employer_vacancy_show_hide", mapOf("action" to if (isHideVacancy) "hide" else "show"))
    }

    fun logNorleTecCard(type: VacancyPanelType) {
        logElementClick("vacancy_info_card", mapOf("card" to type.vacancyPanelLabel()))
    }

    fun logVacancyPanelsShown(types: List<VacancyPanelType>) {
        // Labels come from vacancyPanelLabel, so [VIEWS, RESPONSES] becomes
        // "online_users,response_count".
        logElementShown("vacancy_info_card_list", mapOf("cardList" to types.joinToString(",") { it.vacancyPanelLabel() }))
    }

    fun logVideoVacancy() {
        logElementClick("video_vacancy")
    }

    fun logVideoVacancyCard() {
        logElementShown("video_vacancy_card")
    }

    fun logTargetEmployerBanner() {
        logElementClick("target_employer_banner")
    }

    fun logTargetEmployerBannerView() {
        logElementShown("target_employer_banner")
    }

    fun logEmployerComplaint(employerId: String) {
        // isTrusted is the literal "false" here and in logEmployerComplaintView.
        logElementClick("employer_complaint_creation", mapOf("employerId" to employerId, "isTrusted" to "false"))
    }

    fun logEmployerComplaintView(employerId: String) {
        logElementShown("employer_complaint_creation", mapOf("employerId" to employerId, "isTrusted" to "false"))
    }

    /** A tap on the employer's reviews below the vacancy (their title, one review, or "all reviews"). */
    fun logEmployerReviews() {
        logElementClick("vacancy_employer_reviews")
    }

    fun logEmployerReviewsShown() {
        logElementShown("vacancy_employer_reviews")
    }

    fun logEmployerReviewsListShown() {
        logElementShown("vacancy_employer_reviews_list")
    }

    fun logLeaveEmployerFeedback() {
        logElementClick("vacancy_leave_employer_feedback")
    }

    fun logLeaveEmployerFeedbackShown() {
        logElementShown("vacancy_leave_employer_feedback")
    }

    fun logVacancyQuestionResponse() {
        logElementClick("vacancy_question_response")
    }

    fun logVacancySkills(resumeId: String, skillsMatchPercentage: Int, skillsMatchCount: Int, resumesCount: Int) {
        // resumeId is sent under the key "resumeHash", and skillsMatchCount under
        // "shownMatchedSkillsCount".
        logElementShown(
            "vacancy_info_skills",
            mapOf(
                "resumeHash" to resumeId,
                "skillsMatchPercentage" to skillsMatchPercentage.toString(),
                "shownMatchedSkillsCount" to skillsMatchCount.toString(),
                "resumesCount" to resumesCount.toString(),
            )
        )
    }

    fun logVacancySkillsMatch(resumeId: String, skillsMatchPercentage: Int, resumesCount: Int) {
        logElementShown(
            "vacancy_info_skills_match",
            mapOf(
                "resumeHash" to resumeId,
                "skillsMatchPercentage" to skillsMatchPercentage.toString(),
                "resumesCount" to resumesCount.toString(),
            )
        )
    }

    fun logAskVacancyQuestion(text: String) {
        // Logs on every call with no deduplication, unlike logAskVacancyQuestionOnce.
        logElementClick("ask_vacancy_question", mapOf("value" to text))
    }

    fun logAskVacancyQuestionOnce(text: String) {
        // A text is logged only if the limit is not reached, the text is new and fewer than six
        // are stored. A repeated text is skipped without changing any state.
        if (!questionLimitReached && !askedQuestions.contains(text) && askedQuestions.size < MAX_UNIQUE_QUESTIONS) {
            askedQuestions.add(text)
            logElementShown("ask_vacancy_question", mapOf("value" to text))
        }
        // The call that adds the sixth text sets the flag, so with A to F already logged a seventh
        // text G is dropped.
        if (askedQuestions.size >= MAX_UNIQUE_QUESTIONS && !questionLimitReached) {
            questionLimitReached = true
        }
    }

    fun logVrVacancyCard() {
        logElementClick("vr_vacancy_card")
    }

    /**
     * Maps each panel type to its analytics label. Because this when expression has no else
     * branch, a new VacancyPanelType constant must be given a label here.
     */
    private fun VacancyPanelType.vacancyPanelLabel() = when (this) {
        VacancyPanelType.VIEWS -> "online_users"
        VacancyPanelType.RESPONSES -> "response_count"
    }

    /**
     * Maps each badge card type to the value sent as "card". A new EmployerBadgeCardType constant
     * needs its own branch, since there is no else branch.
     */
    private fun EmployerBadgeCardType.getAnalyticsForCard() = when (this) {
        EmployerBadgeCardType.REVIEWS -> "open_employer"
        EmployerBadgeCardType.HR_RATING -> "employer_rating"
        EmployerBadgeCardType.HR_BRAND -> "hr_brand"
        EmployerBadgeCardType.LIVE_IN_COMPANY -> "insider_interview"
        EmployerBadgeCardType.IT_ACCREDITATION -> "employer_it_company"
    }

    companion object {
        /**
         * Cap on how many distinct question texts logAskVacancyQuestionOnce will log.
         */
        private const val MAX_UNIQUE_QUESTIONS = 6
    }
}
