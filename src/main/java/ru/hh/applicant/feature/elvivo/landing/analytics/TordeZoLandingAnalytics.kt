package ru.hh.applicant.feature.elvivo.landing.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The landing's analytics: the FAQ row and a package's buy button tapped, with the service and the package.
 */
@InjectConstructor
class TordeZoLandingAnalytics : ScreenAnalytics(SCREEN_NAME) {

    fun trackFaqClick(serviceId: String) {
        logElementClick(FAQ, mapOf("serviceId" to serviceId))
    }

    fun trackPackageClick(serviceId: String, packageId: String) {
        logElementClick(PACKAGE, mapOf("serviceId" to serviceId, "packageId" to packageId))
    }

    private companion object {
        const val SCREEN_NAME = "applicant_service_landing"
        const val FAQ = "faq"
        const val PACKAGE = "service_package"
    }
}
