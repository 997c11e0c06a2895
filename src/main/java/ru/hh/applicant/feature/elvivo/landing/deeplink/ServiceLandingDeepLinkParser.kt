/*
 * Decides whether an incoming deep-link URI belongs to the service landing and, if it does, wraps
 * it in a ServiceLandingDeepLink along with the feature deps and the country source. canHandle
 * checks the country state first and the path second, while createDeepLink does no checking of its
 * own.
 */
package ru.hh.applicant.feature.elvivo.landing.deeplink

import java.net.URI
import deeplink.ServiceLandingDeepLink
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

@InjectConstructor
class ServiceLandingDeepLinkParser(
    private val countryCodeSource: CountryCodeSource,
    private val deps: TordeZoLandingFeatureDeps
) : DeepLinkParser {
    override fun createDeepLink(uri: URI): DeepLink = ServiceLandingDeepLink(deps, countryCodeSource, uri)
    override fun canHandle(uri: URI): Boolean {
        // A URI is refused whatever its path unless the user has picked a country or the current
        // country is the default one.
        val isCorrectCountry = countryCodeSource.isCountrySelectedByUser() || countryCodeSource.isDefaultCountry()
        if (!isCorrectCountry) {
            return false
        }
        return listOf(
            ServiceLandingDeeplinkPath.COMPLETE_RESUME,
                ServiceLandingDeeplinkPath.COMPLETE_RESUME_ARTICLE,
                ServiceLandingDeeplinkPath.CAREER_CONSULTATION,
                ServiceLandingDeeplinkPath.INTERVIEW_PRACTICE
        ).any {
            // The path must equal one of the four listed paths apart from letter case; the host,
            // query and fragment are ignored.
            uri.path.equals(it.path, ignoreCase = true)
        }
    }
}
