package servicesfeature

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

data class ServiceOpenNews(
    val serviceId: String,
    val url: String,
    val orderCode: String?,
    val serviceIdFromOrderCode: ApplicantServiceId?,
    val isPurchased: Boolean?,
) : TordeZoNews()
