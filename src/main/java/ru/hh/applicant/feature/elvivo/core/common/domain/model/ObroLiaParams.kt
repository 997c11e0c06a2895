package ru.hh.applicant.feature.elvivo.core.common.domain.model

import java.io.Serializable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * The service request wizard of an order: the service and the order's code, the steps to go
 * through (none given: the whole flow), its mode and the request it starts from.
 */
data class ObroLiaParams(
    val serviceId: ApplicantServiceId,
    val orderCode: String,
    val steps: List<ObroLiaStep>,
    val mode: ObroLiaModel,
    val initData: ObroLiaInitData,
) : Serializable
