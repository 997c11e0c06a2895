/*
 * Builds string-keyed parameter maps for analytics, one from service order parameters and one from
 * wizard parameters, where the wizard map also carries a screen type derived from the wizard's
 * mode.
 */
package app.services.analytics

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaModel
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams

internal object ServiceOrderAnalytics {

    /**
     * Gives the screen type label: FLOW mode yields "create" and EDIT mode yields "edit".
     */
    private fun ObroLiaParams.screenType(): String {
        // Exhaustive when: a new ObroLiaModel value will not compile until it gets a label
        // here.
        return when (this.mode) {
            ObroLiaModel.FLOW -> "create"
            ObroLiaModel.EDIT -> "edit"
        }
    }

    /**
     * Returns a two-entry map of the service's analytic id and the order code.
     */
    fun orderAnalytics(params: ApplicantServiceOrderParams): Map<String, String> {
        return mapOf(
            "serviceType" to params.serviceId.analyticId,
            "orderCode" to params.orderCode
        )
    }

    /**
     * Same two keys as orderAnalytics plus screenType, e.g. params in EDIT mode produce
     * screenType=edit.
     */
    fun wizardAnalytics(params: ObroLiaParams): Map<String, String> {
        return mapOf(
            "serviceType" to params.serviceId.analyticId,
            "orderCode" to params.orderCode,
            "screenType" to params.screenType()
        )
    }

}
