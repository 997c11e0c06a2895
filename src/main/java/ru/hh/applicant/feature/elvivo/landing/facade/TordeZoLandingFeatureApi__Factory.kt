/*
 * Toothpick factory for TordeZoLandingFeatureApi. It passes in the deep link parser found in the
 * given scope. Every flag is false, so each request builds a new API object around whatever parser
 * the scope yields.
 */
package ru.hh.applicant.feature.elvivo.landing.facade

import ru.hh.applicant.feature.elvivo.landing.deeplink.ServiceLandingDeepLinkParser
import toothpick.Factory
import toothpick.Scope

class TordeZoLandingFeatureApi__Factory : Factory<TordeZoLandingFeatureApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoLandingFeatureApi =
        TordeZoLandingFeatureApi(getTargetScope(scope).getInstance(ServiceLandingDeepLinkParser::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
