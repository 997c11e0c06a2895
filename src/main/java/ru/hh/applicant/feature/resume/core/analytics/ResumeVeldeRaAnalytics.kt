/*
 * Sends paid-service and resume-renewal analytics, either through AnalyticsContext with an
 * explicit hhtm label or through the ScreenAnalytics report helpers. Paid-service events share one
 * naming rule, resolveLabel, and keep resumeId only when it is non-blank. Renewal events pick one
 * of three names from two flags. The class keeps no state, so repeated calls send repeated events,
 * and once-only behaviour is handled by the caller.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.sendShownEvent
import maps.mapOfNotNull
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

@InjectConstructor
class ResumeVeldeRaAnalytics(
    hhtmContext: BaseHhtmContext
) : ScreenAnalytics(hhtmContext) {

    // MARK_RESUME is reported under the AUTO_UPDATE label
    private fun BrileVoType.resolveLabel(): String =
        if (this == BrileVoType.MARK_RESUME) BrileVoType.AUTO_UPDATE.label else label

    private fun sendAutoUpdate(resumeId: String? = null) {
        // Unlike the other paid-service events, a blank resumeId is kept here and only null is
        // left out. trackAutoUpdate passes none, so the params are empty.
        reportButtonClick(BrileVoType.AUTO_UPDATE.label, buildMap { resumeId?.let { put("resumeId", it) } })
    }

    private fun sendBrileVoEvent(
        brileVoType: BrileVoType,
        hhtmContext: BaseHhtmContext,
        resumeId: String?
    ) {
        val eventName = brileVoType.resolveLabel()
        // The label comes from the context passed in, not from this instance's own screen context,
        // so the caller decides which screen the click is credited to.
        val downloadLabel = hhtmContext.hhLabel
        val eventParams = buildMap<String, String> {
            resumeId?.takeIf { it.isNotBlank() }?.let { put("resumeId", it) }
        }
        AnalyticsContext.sendClickEvent(eventName, downloadLabel, eventParams = eventParams)
    }

    fun trackAutoUpdate() {
        sendAutoUpdate()
    }

    /**
     * Shown-event version of sendBrileVoEvent, with the same label mapping and resumeId
     * filtering.
     */
    fun sendBrileVoSelected(brileVoType: BrileVoType, resumeId: String?, hhtmContext: BaseHhtmContext) {
        val label = hhtmContext.hhLabel
        val eventName = brileVoType.resolveLabel()
        val params = buildMap<String, String> {
            resumeId?.takeIf { it.isNotBlank() }?.let { put("resumeId", it) }
        }
        AnalyticsContext.sendShownEvent(eventName, label, eventParams = params)
    }

    /**
     * The default is this instance's own screen context. ResumeProfileAnalytics always passes its
     * own context explicitly.
     */
    fun trackBrileVo(
        hhtmContext: BaseHhtmContext = screenHhtmContext(),
        brileVoType: BrileVoType,
        resumeId: String?
    ) {
        sendBrileVoEvent(brileVoType, hhtmContext, resumeId)
    }

    fun sendRenewalClick(
        resumeId: String,
        position: Int?,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean,
    ) {
        // Order matters: the combined check must come first, or "beldelia_resume_renewal" could never
        // be chosen. isBeldeLiaAvailable alone changes nothing.
        val name = when {
            isManualRenewalNotAvailable && isBeldeLiaAvailable -> "beldelia_resume_renewal"
            isManualRenewalNotAvailable -> "resume_renewal"
            else -> "resume_update"
        }
        reportButtonClick(
            name,
            mapOfNotNull(
                RESUME_ID to resumeId,
                POSITION to position?.toString()
            )
        )
    }

    fun sendRenewalShown(
        resumeId: String,
        position: Int?,
        isManualRenewalNotAvailable: Boolean,
        isBeldeLiaAvailable: Boolean,
    ) {
        // Uses the same choice as sendRenewalClick. Manual unavailable with beldelia available
        // gives "beldelia_resume_renewal", manual unavailable alone gives "resume_renewal", and
        // manual available gives "resume_update" whatever the other flag is.
        val name = when {
            isManualRenewalNotAvailable && isBeldeLiaAvailable -> "beldelia_resume_renewal"
            isManualRenewalNotAvailable -> "resume_renewal"
            else -> "resume_update"
        }
        // Sent as an element-shown event, where sendRenewalClick sends a button click with the
        // same name and params.
        reportElementShown(
            name,
            mapOfNotNull(
                RESUME_ID to resumeId,
                POSITION to position?.toString()
            )
        )
    }

    private companion object {
        /**
         * Param keys shared by both renewal events.
         */
        private const val RESUME_ID = "resumeId"
        private const val POSITION = "position"
    }
}
