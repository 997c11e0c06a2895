package ru.hh.applicant.feature.elvivo.payment.deeplink

import java.net.URI
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * A link to a paid service's payment page ("/applicant-services/payment/<service>",
 * "/applicant/services/payment/<service>" or "/applicant/<service>/payment") opens the app's payment
 * of that service. A service is named by its api id, its name or its external analytics id, in any
 * case; a link that names no known service is not the app's.
 */
@InjectConstructor
class ServicePaymentDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean = findServiceId(uri) != null

    override fun createDeepLink(uri: URI): DeepLink {
        val serviceId = requireNotNull(findServiceId(uri)) { "Not a payment link: $uri" }
        return object : DeepLink {
            override fun commands(): List<DeepLinkNavigationCommand> =
                listOf(DeepLinkNavigationCommand(ServicePaymentParams(serviceId = serviceId)))
        }
    }

    fun findServiceId(uri: URI): ApplicantServiceId? {
        val segments = uri.path?.split('/')?.filter { it.isNotEmpty() } ?: return null
        val key = when {
            segments.size == 3 && segments[0] == "applicant-services" && segments[1] == PAYMENT -> segments[2]
            segments.size == 4 && segments[0] == "applicant" && segments[1] == "services" && segments[2] == PAYMENT ->
                segments[3]
            segments.size == 3 && segments[0] == "applicant" && segments[2] == PAYMENT -> segments[1]
            else -> return null
        }
        return ApplicantServiceId.entries.firstOrNull { serviceId ->
            listOf(serviceId.apiId, serviceId.name, serviceId.externalAnalyticId).any { it.equals(key, ignoreCase = true) }
        }
    }

    private companion object {
        const val PAYMENT = "payment"
    }
}
