/*
 * Toothpick factory for ServiceLandingDeepLinkParser: it resolves both constructor dependencies
 * from the given scope and passes them in constructor order.
 */
package ru.hh.applicant.feature.elvivo.landing.deeplink

import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.shared.core.data_source.region.CountryCodeSource
import toothpick.Factory
import toothpick.Scope

class ServiceLandingDeepLinkParser__Factory : Factory<ServiceLandingDeepLinkParser> {

  /**
   * Returns the scope it was given, so dependencies resolve from whichever scope asks for the
   * parser.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ServiceLandingDeepLinkParser {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CountryCodeSource::class.java)
    val param2 = targetScope.getInstance(TordeZoLandingFeatureDeps::class.java)
    return ServiceLandingDeepLinkParser(param1, param2)
  }

  /**
   * All of these flags are false, so there is no scope binding and no singleton or releasable
   * caching, and each createInstance call builds a new parser.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
