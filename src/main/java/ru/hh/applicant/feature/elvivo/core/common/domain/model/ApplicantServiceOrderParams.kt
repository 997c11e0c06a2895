package ru.hh.applicant.feature.elvivo.core.common.domain.model

import analytics.AnalyticsContext
import java.io.Serializable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * fromForWebView defaults to the hhtm label of the screen shown at construction time, not later.
 */
data class ApplicantServiceOrderParams(
    val serviceId: ApplicantServiceId,
    val orderCode: String,
    val fromForWebView: String = AnalyticsContext.DEFAULT.getCurrentHhLabel(),
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
