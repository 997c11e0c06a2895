package ru.hh.applicant.feature.elvivo.landing.facade

import ru.hh.applicant.feature.elvivo.landing.deeplink.ServiceLandingDeepLinkParser
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * What the paid services' landing offers the app: the parser of the landing pages' links.
 */
@InjectConstructor
class TordeZoLandingFeatureApi(
    private val deepLinkParser: ServiceLandingDeepLinkParser,
) {
    fun landingDeepLinkParser(): DeepLinkParser = deepLinkParser
}
