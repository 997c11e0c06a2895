package servicesfeature

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * A service to open: its page, its first order's code and the service that order belongs to, and
 * whether the applicant has it already.
 */
data class OpenServiceEffect(
    val serviceId: String,
    val serviceUrl: String,
    val orderCode: String?,
    val serviceIdFromOrderCode: ApplicantServiceId?,
    val active: Boolean?,
) : TordeZoEffect()
