/*
 * Sends resume-profile screen analytics in two ways: through the ScreenAnalytics base helpers for
 * clicks, shown elements, errors, action status and simple events, and through the static
 * AnalyticsContext for typed resume events. Calls that need this screen's hhtm context pass
 * screenHhtmContext() to ResumeVeldeRaAnalytics. Publication is reported in steps:
 * trackPublicationAttempt sends the attempt events, addResumePublicationAnalytics calls
 * sendPublicationResult when the request ends, and sendResumePublication sends the resume details.
 * The once-only methods read their flag before sending and set it only after the send, and the two
 * reset methods let them fire again.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.ResumePublicationStepEvent
import analytics.ResumeCreatedEvent
import analytics.ResumeDetailsEvent
import analytics.ResumePublicationEvent
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository as CurrencySource
import resumeutils.ResumeInfoUtils
import resumeutils.SalaryFormatter
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * Analytics for the resume profile screen. Paid-service and renewal events are passed on to
 * ResumeVeldeRaAnalytics, and this class keeps the once-only state.
 */
@InjectConstructor
class ResumeProfileAnalytics(
    hhtmContext: BaseHhtmContext,
    private val currencySource: CurrencySource,
    private val veldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val errorAnalyticsConverter: ResumeProfileErrorAnalyticsConverter
) : ScreenAnalytics(hhtmContext) {

    /**
     * These flags last as long as this instance. resetVeldeRaState clears both;
     * resetRenewalSent clears only this one.
     */
    private var renewalSent = false
    /**
     * Types already reported by trackBrileVoOnce. Only membership is ever checked, so the
     * insertion order that a linked set keeps has no effect here, and adding a type twice changes
     * nothing.
     */
    private val sentVeldeRa = linkedSetOf<BrileVoType>()

    /**
     * Whatever the caller passes for hhtmSourceCheckEnabled, the base method always receives
     * false, so element-shown events from this class go out with that check off.
     */
    override fun trackElementShown(elementName: String, extraData: Map<String, String>, hhtmSourceCheckEnabled: Boolean) {
        super.trackElementShown(elementName, extraData, false)
    }

    fun sendCredentialAdded() {
        sendButtonClick("cred_add")
    }

    fun resetRenewalSent() {
        renewalSent = false
    }

    fun resetVeldeRaState() {
        renewalSent = false
        sentVeldeRa.clear()
    }

    // Each paid service type is reported only once until the state is reset
    fun trackBrileVoOnce(brileVoType: BrileVoType, resumeId: String) {
        // The type is marked only after a send that does not throw. If sendBrileVoSelected
        // throws, the next call tries again.
        if (brileVoType in sentVeldeRa) return
        // The hhLabel of this screen's context becomes the event label in ResumeVeldeRaAnalytics.
        // A blank resumeId is dropped from the params there, even though it cannot be null here.
        veldeRaAnalytics.sendBrileVoSelected(
            brileVoType = brileVoType,
            resumeId = resumeId,
            hhtmContext = screenHhtmContext()
        )
        sentVeldeRa += brileVoType
    }

    /**
     * Unlike trackBrileVoOnce, this sends on every call, sends a click rather than a shown event,
     * and leaves sentVeldeRa untouched. A null or blank resumeId leaves the params empty.
     */
    fun trackBrileVo(brileVoType: BrileVoType, resumeId: String?) {
        veldeRaAnalytics.trackBrileVo(
            hhtmContext = screenHhtmContext(),
            brileVoType = brileVoType,
            resumeId = resumeId
        )
    }

    fun sendUserStatusSelected(statusId: String?) {
        // A null statusId gives an empty map, never a null value: null becomes {} and "s1" becomes
        // {gartaTra=s1}.
        val params = statusId?.let { mapOf("gartaTra" to it) }.orEmpty()
        sendElementShown(HhtmContext.USER_STATUS_SELECT.hhLabel, params)
    }

    private fun sendPublicationAttempt(resumeId: String) {
        // One attempt sends three events in this order: the publication step event, the action status,
        // then the custom event.
        AnalyticsContext.sendEvent(
            ResumePublicationStepEvent(
                key = "resume-publish-attempt"
            )
        )
        // The status is "complete" as soon as the attempt is made. The real outcome is reported
        // separately by sendPublicationResult.
        sendActionStatus(key = "resume-publish-attempt", status = "complete")
        trackSimpleEvent(
            eventName = EVENT_APPLICANT_RESUME_PUBLICATION_ATTEMPT,
            params = mapOf(EVENT_RESUME_HASH to resumeId)
        )
    }

    /**
     * Success and failure share one event. A null error gives an empty error list, and a non-null
     * error becomes one entry produced by errorAnalyticsConverter.
     */
    fun sendPublicationResult(resumeId: String, error: Throwable?) {
        val params = mapOf(EVENT_RESUME_HASH to resumeId)
        sendErrorShown(
            "resume_publication",
            listOfNotNull(error?.let(errorAnalyticsConverter::convert)),
            params
        )
    }

    fun sendRecommendation(resumeId: String, recommendation: ResumeRecommendation?) {
        // A null recommendation is sent with an empty type string, so the "type" key is always
        // present.
        sendElementShown("recommendation", mapOf("type" to (recommendation?.key ?: ""), EVENT_RESUME_HASH to resumeId))
    }

    fun sendResumeCreated() {
        AnalyticsContext.sendEvent(
            ResumeCreatedEvent(
                key = "eventResumeCreated"
            )
        )
    }

    fun sendPublicationStatistics(
        fullResumeInfo: FullResumeInfo,
        resumeStatistics: ResumeStatistics,
        resumes: List<ResumeListItem>,
    ) {
        // Every status except NOT_PUBLISHED and UNKNOWN counts as published. For example,
        // [PUBLISHED, NOT_PUBLISHED, UNKNOWN] gives total 3 and published 1, and a fourth resume
        // with any other status would raise published to 2.
        val publishedCount = resumes.count { listItem ->
            listItem.resume.status != ResumeStatus.NOT_PUBLISHED && listItem.resume.status != ResumeStatus.UNKNOWN
        }
        // Only PUBLISHED counts here, and this number is sent under the approved-count key. In the
        // example above it stays 1 even after the fourth resume is added.
        val activeCount = resumes.count { listItem ->
            listItem.resume.status == ResumeStatus.PUBLISHED
        }
        // Moderation note ids are joined with commas and no spaces, so ids a and b give "a,b". An
        // empty note list gives an empty string.
        val blockingReasons = fullResumeInfo.moderationNote.joinToString(separator = ",") { it.id }
        // All values are strings. The status, the recommendation and viewsCountNew are sent as
        // their toString text.
        sendScreenShown(
            params = mapOf(
                EVENT_RESUME_HASH to fullResumeInfo.id,
                EVENT_RESUME_STATUS to fullResumeInfo.status.toString(),
                EVENT_TOTAL_RESUME_COUNT to resumes.size.toString(),
                EVENT_PUBLISHED_RESUME_COUNT to publishedCount.toString(),
                EVENT_APPROVED_RESUME_COUNT to activeCount.toString(),
                EVENT_RECOMMENDATION to resumeStatistics.recommendation.toString(),
                EVENT_HAS_UNSEEN_VIEWS to resumeStatistics.viewsCountNew.toString(),
                EVENT_BLOCKING_REASONS to blockingReasons,
            )
        )
    }

    /**
     * The public entry point for the private three-event attempt sequence.
     */
    fun trackPublicationAttempt(resumeId: String) {
        sendPublicationAttempt(resumeId = resumeId)
    }

    /**
     * Sends two events in order: first the details event built from the personal, position, skill
     * and experience data, then the publication event.
     */
    fun sendResumePublication(fullResumeInfo: FullResumeInfo) {
        val gender = fullResumeInfo.personalInfo.gender.id
        val age = fullResumeInfo.personalInfo.age
        val area = fullResumeInfo.personalInfo.currentCity
        // The city and each citizenship are formatted as "name (id: id)". With no current city,
        // area is sent as null, and with no citizenships the list is empty.
        val city = area?.let { "${it.name} (id: ${it.id})" }
        val citizenship = fullResumeInfo.personalInfo.citizenship
            .map { "${it.name} (id: ${it.id})" }
        val jobTitle = fullResumeInfo.positionInfo.title
        // The salary text comes from SalaryFormatter, which is given the injected currencySource.
        val expectedSalary = SalaryFormatter.format(fullResumeInfo.positionInfo.salary, currencySource)
        val skills = ResumeInfoUtils.hasSkills(fullResumeInfo)
        val totalExpMonths = fullResumeInfo.experience.totalExperienceInMonth

        AnalyticsContext.sendEvent(
            ResumeDetailsEvent(
                gender = gender,
                age = age,
                area = city,
                citizenships = citizenship,
                jobTitle = jobTitle,
                expectedSalary = expectedSalary,
                skills = skills,
                experience = totalExpMonths
            )
        )
        AnalyticsContext.sendEvent(ResumePublicationEvent(key = "applicantResumePublication"))
    }

    /**
     * The position is passed as null. The event name comes from the two flags, as chosen in
     * ResumeVeldeRaAnalytics.sendRenewalClick, and unlike sendRenewalShownOnce this sends on every
     * call.
     */
    fun sendRenewalImmediate(
        resumeId: String,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean,
    ) {
        veldeRaAnalytics.sendRenewalClick(
            resumeId = resumeId,
            position = null,
            isManualRenewalNotAvailable = isManualRenewalNotAvailable,
            isBeldeLiaAvailable = isBeldeLiaAvailable,
        )
    }

    fun sendRenewalShownOnce(
        resumeId: String,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean,
    ) {
        // Sent at most once until resetRenewalSent or resetVeldeRaState. The flag is set only
        // after the send returns.
        if (renewalSent) return

        veldeRaAnalytics.sendRenewalShown(
            resumeId = resumeId,
            position = null,
            isManualRenewalNotAvailable = isManualRenewalNotAvailable,
            isBeldeLiaAvailable = isBeldeLiaAvailable,
        )

        renewalSent = true
    }

    fun sendKeySkillEvent(resumeId: String) {
        sendButtonClick("resume_key_skill", mapOf("resumeHash" to resumeId))
    }

    /**
     * Same name and params as sendKeySkillEvent, but sent as an element-shown event instead of a
     * click.
     */
    fun sendKeySkillEventDeferred(resumeId: String) {
        sendElementShown("resume_key_skill", mapOf("resumeHash" to resumeId))
    }

    fun sendEditCredsClick() {
        sendButtonClick("cred_edit")
    }

    /**
     * Click counterpart of sendRecommendation, with the same empty-string fallback for the type.
     */
    fun sendRecommendationClick(resumeId: String, recommendation: ResumeRecommendation?) {
        sendButtonClick("recommendation", mapOf("type" to (recommendation?.key ?: ""), EVENT_RESUME_HASH to resumeId))
    }

    /**
     * Same params as sendUserStatusSelected, sent as a click named "job_search_status".
     */
    fun sendGartaTraClick(statusId: String?) {
        sendButtonClick("job_search_status", statusId?.let { mapOf("gartaTra" to it) }.orEmpty())
    }

    fun sendEvriVoClick(resumeId: String) {
        sendButtonClick("resume_evrivo", mapOf(EVENT_RESUME_HASH to resumeId))
    }

    fun sendLoadableDetailShown() {
        sendElementShown("resume_loadable_detail")
    }

    fun sendKeySkillLevel(resumeId: String) {
        sendButtonClick("key_skill_level", mapOf("resumeHash" to resumeId))
    }

    /**
     * Parameter keys and event names used only by this class. EVENT_RESUME_HASH has the same value
     * as the "resumeHash" literals used elsewhere in the class.
     */
    private companion object {
        private const val EVENT_APPLICANT_RESUME_PUBLICATION_ATTEMPT = "applicant_resume_publication_attempt"
        private const val EVENT_RESUME_HASH = "resumeHash"
        private const val EVENT_TOTAL_RESUME_COUNT = "totalResumeCount"
        private const val EVENT_PUBLISHED_RESUME_COUNT = "publishedResumeCount"
        private const val EVENT_APPROVED_RESUME_COUNT = "approvedResumeCount"
        private const val EVENT_RECOMMENDATION = "recommendation"
        private const val EVENT_BLOCKING_REASONS = "blockingReasons"
        private const val EVENT_RESUME_STATUS = "resumeStatus"
        private const val EVENT_HAS_UNSEEN_VIEWS = "hasUnseenViews"
    }
}
