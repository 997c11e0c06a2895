/*
 * Sends the resume list screen's analytics, mostly as button clicks or element shows through
 * ScreenAnalytics, and delegates paid service and renewal events to ResumeVeldeRaAnalytics. Two
 * in-memory sets make sendBrileVoShown and sendResumeRenewalOnce report each type or resume id
 * once, until clearShownSets or resetSessionState empties them. Position and status values that
 * are null are dropped from params by mapOfNotNull, so those keys are then absent from the event.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor
import maps.mapOfNotNull
import uxfeedback.UxFeedbackEvent

@InjectConstructor
class ResumeListAnalytics(
    private val resumeVeldeRaAnalytics: ResumeVeldeRaAnalytics,
) : ScreenAnalytics(hhtmContext) {

    /**
     * Resume ids already reported by sendResumeRenewalOnce; the set grows until it is cleared.
     */
    private val shownResumeIds = mutableSetOf<String>()
    /**
     * Paid service types already reported by sendBrileVoShown.
     */
    private val shownBrileVoTypes = mutableSetOf<BrileVoType>()

    override fun sendElementEvent(
        elementName: String,
        extraData: Map<String, String>,
        hhtmSourceCheckEnabled: Boolean,
    ) {
        // the hhtm source check is always disabled for this screen
        super.sendElementEvent(elementName = elementName, extraData = extraData, hhtmSourceCheckEnabled = false)
    }

    fun resetSessionState() {
        clearShownSets()
    }

    fun clearShownSets() {
        shownResumeIds.clear()
        shownBrileVoTypes.clear()
    }

    fun sendAuthorization() {
        reportButtonClick("authorization")
    }

    fun sendResumeCreation() {
        reportButtonClick("resume_creation")
    }

    fun sendBrileVoShown(brileVoType: BrileVoType) {
        // The type is recorded only after the send, so the first call for a type sends and later
        // calls return here until the set is cleared.
        if (shownBrileVoTypes.contains(brileVoType)) return

        resumeVeldeRaAnalytics.sendBrileVoSelected(
            brileVoType = brileVoType,
            resumeId = null,
            hhtmContext = screenHhtmContext()
        )
        shownBrileVoTypes += brileVoType
    }

    fun sendBrileVoClick(brileVoType: BrileVoType) {
        resumeVeldeRaAnalytics.trackBrileVo(
            brileVoType = brileVoType,
            resumeId = null
        )
    }

    /**
     * An explicit hhtmSource wins, and null falls back to this screen's hhLabel.
     */
    fun sendResumeBlockedRemove(hhtmSource: String? = null, resumeId: String) {
        AnalyticsContext.sendEvent(
            eventName = "resume_blocked_remove",
            hhtmContext = hhtmSource ?: screenHhtmContext().hhLabel,
            params = mapOf("resumeId" to resumeId)
        )
    }

    fun sendUserStatusSelect(statusId: String?) {
        // A null statusId sends an empty map rather than a key with a null value.
        val params = statusId?.let { mapOf("gartaTra" to statusId) } ?: emptyMap()

        // Reported as element shown under USER_STATUS_SELECT's label, the same label
        // trackGartaTraClick uses as a button name.
        reportElementShown(HhtmContext.USER_STATUS_SELECT.hhLabel, params)
    }

    fun sendResumeDelete(resumeId: String) {
        reportButtonClick("resume_delete", mapOf("resumeId" to resumeId))
    }

    /**
     * A null position drops the position key; position 3 is sent as "3".
     */
    fun sendResumePhoneVerification(resumeId: String, position: Int?) {
        reportButtonClick(
            "resume_phone_verification",
            mapOfNotNull("resumeId" to resumeId, "position" to position?.toString())
        )
    }

    fun sendResumeVerifyPhone(resumeId: String) {
        // The id is sent under the key resumeHash here, while the other resume events use
        // resumeId.
        reportButtonClick("resume_verify_phone", mapOf("resumeHash" to resumeId))
    }

    fun sendResumeAudit(resumeId: String, position: Int?) {
        reportButtonClick(
            "resume_audit",
            mapOfNotNull("resumeId" to resumeId, "position" to position?.toString())
        )
    }

    fun sendResumeView(resumeId: String, position: Int, status: ResumeStatus) {
        reportButtonClick(
            "resume",
            mapOfNotNull(
                "resumeId" to resumeId,
                "position" to position.toString(),
                "status" to toStatusLabel(status)
            )
        )
    }

    fun sendResumeCompletion(resumeId: String, position: Int?) {
        reportButtonClick(
            "resume_completion",
            mapOfNotNull("resumeId" to resumeId, "position" to position?.toString())
        )
    }

    fun sendResumeCorrect(resumeId: String, position: Int?) {
        reportButtonClick(
            "resume_correct",
            mapOfNotNull("resumeId" to resumeId, "position" to position?.toString())
        )
    }

    fun trackGartaTraClick() {
        reportButtonClick(HhtmContext.USER_STATUS_SELECT.hhLabel)
    }

    /**
     * Starts the screen's UX feedback campaign.
     */
    fun startUxFeedback() {
        // Sends through uxfeedback.AnalyticsContext, not the imported analytics AnalyticsContext,
        // with the companion's RESUME_LIST label.
        uxfeedback.AnalyticsContext.send(UxFeedbackEvent.Trigger(hhtmContext.hhLabel))
    }

    fun sendNavigationBarSetkaShown() {
        reportButtonClick("resume_list_navigation_bar_setka")
    }

    fun sendProfileEntryPointClick() {
        reportButtonClick("profile_entry_point", mapOf("type" to "static_entry_point"))
    }

    fun sendBannerShown() {
        reportElementShown("merge_resumes_banner")
    }

    fun sendProfileEntryPointView() {
        reportElementShown("profile_entry_point", mapOf("type" to "static_entry_point"))
    }

    /**
     * Takes the same params as sendResumeView but reports element shown instead of a button click.
     */
    fun sendResumeViewUnchecked(resumeId: String, position: Int, status: ResumeStatus) {
        reportElementShown(
            "resume",
            mapOfNotNull(
                "resumeId" to resumeId,
                "position" to position.toString(),
                "status" to toStatusLabel(status)
            )
        )
    }

    fun sendResumeRenewal(
        resumeId: String,
        position: Int?,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean
    ) {
        // Clicks are not deduplicated, unlike sendResumeRenewalOnce.
        resumeVeldeRaAnalytics.sendRenewalClick(
            resumeId = resumeId,
            position = position,
            isManualRenewalNotAvailable = isManualRenewalNotAvailable,
            isBeldeLiaAvailable = isBeldeLiaAvailable
        )
    }

    fun sendResumeRenewalOnce(
        resumeId: String,
        position: Int?,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean,
    ) {
        // Deduplicates by resume id only, so a repeat call for the same id is skipped even when
        // position or the flags differ.
        if (shownResumeIds.contains(resumeId)) return

        resumeVeldeRaAnalytics.sendRenewalShown(
            resumeId = resumeId,
            position = position,
            isManualRenewalNotAvailable = isManualRenewalNotAvailable,
            isBeldeLiaAvailable = isBeldeLiaAvailable
        )
        shownResumeIds += resumeId
    }

    /**
     * Maps the four listed statuses to labels and any other status to null, which mapOfNotNull
     * then drops, leaving the event without a status key.
     */
    private fun toStatusLabel(resumeStatus: ResumeStatus): String? = when (resumeStatus) {
        ResumeStatus.NOT_PUBLISHED -> "not_published"
        ResumeStatus.PUBLISHED -> "published"
        ResumeStatus.BLOCKED -> "blocked"
        ResumeStatus.ON_MODERATION -> "on_moderation"
        else -> null
    }

    companion object {
        /**
         * The same value is passed to the ScreenAnalytics constructor, so the screen context and
         * the UX feedback trigger share the RESUME_LIST label.
         */
        val hhtmContext = HhtmContext.RESUME_LIST
    }
}
