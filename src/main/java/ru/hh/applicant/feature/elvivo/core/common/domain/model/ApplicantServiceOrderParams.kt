package ru.hh.applicant.feature.elvivo.core.common.domain.model

import analytics.AnalyticsContext
import java.io.Serializable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * fromForWebView defaults to the analytics context value read at construction time, not later.
 */
internal data class ApplicantServiceOrderParams(
    val serviceId: ApplicantServiceId,
    val orderCode: String,
    val fromForWebView: String = AnalyticsContext.instance.fromForWebView(),
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
