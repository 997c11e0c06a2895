package servicesfeature

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * A service to open. A screen type and a fallback page come only with a link that names the app's screen for
 * the service; the list's feature opens services without them.
 */
data class ServiceOpenNews(
    val serviceId: String,
    val url: String,
    val orderCode: String?,
    val serviceIdFromOrderCode: ApplicantServiceId?,
    val isPurchased: Boolean?,
    val screenType: String? = null,
    val fallbackPage: String? = null,
) : TordeZoNews()
