/*
 * Turns order parameters into the first screen of the order flow. A resume-audit order gets its
 * own screen, and every other service id opens the generic container screen with the full
 * parameters.
 */
package ru.hh.applicant.feature.elvivo.order.facade

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoParams
import ru.hh.applicant.feature.elvivo.order.presentation.navigation.ApplicantServiceOrderScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceOrderFeatureApi {

    fun resolveNavigation(params: ApplicantServiceOrderParams): Screen2 {
        return when (params.serviceId) {
            ApplicantServiceId.RESUME_AUDIT -> {
                // Only orderCode and fromForWebView are copied into the audit screen's parameters,
                // and any other field of params is left out here.
                ApplicantServiceOrderScreen.ResumeAuditScreen(
                    ResumeAuditOrderInfoParams(
                        orderCode = params.orderCode,
                        fromForWebView = params.fromForWebView
                    )
                )
            }

            else -> ApplicantServiceOrderScreen.ContainerScreen(params)
        }
    }
}
