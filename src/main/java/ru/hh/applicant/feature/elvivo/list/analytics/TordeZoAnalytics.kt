/*
 * Logs click and shown analytics events for the applicant service list screen, mapping each
 * service id to an analytics id first.
 */
package ru.hh.applicant.feature.elvivo.list.analytics

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoAnalytics : ScreenAnalytics(HhtmContext.APPLICANT_SERVICE_LIST) {

    fun trackServiceClick(serviceId: String) {
        val analyticId = serviceId.toAnalyticId()
        analyticId?.let { logElementClick(it) }
    }

    fun trackServiceShown(serviceId: String) {
        val analyticId = serviceId.toAnalyticId()
        analyticId?.let { logElementShown(it) }
    }

    /**
     * An id that passes the hh PRO check maps to "hh_PRO". Any other id is lowercased and looked
     * up by key, and an unknown key returns null, so no event is sent.
     */
    private fun String.toAnalyticId(): String? {
        if (ApplicantServiceId.isBeldeLia(this)) return "hh_PRO"

        return ApplicantServiceId.findByKey(lowercase())?.analyticId
    }
}
