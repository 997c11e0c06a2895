package deeplink

import java.net.URI
import ru.hh.applicant.feature.elvivo.landing.deeplink.ServiceLandingDeeplinkPath
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

/**
 * A link to a paid service's landing page: it opens the app's screen of that service (the app's
 * services screen when the path names none).
 */
class ServiceLandingDeepLink(
    private val deps: TordeZoLandingFeatureDeps,
    private val countryCodeSource: CountryCodeSource,
    private val uri: URI,
) : DeepLink {

    override fun commands(): List<DeepLinkNavigationCommand> {
        val serviceId = ServiceLandingDeeplinkPath.entries
            .find { uri.path.equals(it.path, ignoreCase = true) }
            ?.serviceId
        return listOf(DeepLinkNavigationCommand(deps.getServiceScreen(serviceId)))
    }
}
