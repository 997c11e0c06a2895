package ru.hh.applicant.feature.elvivo.landing.facade

import ru.hh.applicant.feature.elvivo.landing.deeplink.ServiceLandingDeepLinkParser
import ru.hh.applicant.feature.elvivo.landing.presentation.TordeZoLandingScreen
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

/**
 * What the paid services' landing offers the app: the parser of the landing pages' links, and a
 * service's landing screen.
 */
@InjectConstructor
class TordeZoLandingFeatureApi(
    private val deepLinkParser: ServiceLandingDeepLinkParser,
) {
    fun landingDeepLinkParser(): DeepLinkParser = deepLinkParser

    fun createLandingScreen(params: TordeZoLandingParams): Screen2 = TordeZoLandingScreen(params)
}
