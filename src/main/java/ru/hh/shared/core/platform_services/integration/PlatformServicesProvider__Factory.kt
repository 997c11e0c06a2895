/*
 * Builds PlatformServicesProvider from a Toothpick scope. createInstance resolves both detectors
 * from the scope that getTargetScope returns, which is simply the scope passed in. Every flag
 * method returns false, so the provider is not scoped, not a singleton and not releasable.
 */
package ru.hh.shared.core.platform_services.integration

import ru.hh.shared.core.platform_services.gms.GooglePlatformServicesDetector
import ru.hh.shared.core.platform_services.rustore.RuStorePlatformServicesDetector
import toothpick.Factory
import toothpick.Scope

class PlatformServicesProvider__Factory : Factory<PlatformServicesProvider> {
  override fun createInstance(scope: Scope): PlatformServicesProvider {
    val targetScope = getTargetScope(scope)
    return PlatformServicesProvider(
      googlePlatformServicesDetector = targetScope.getInstance(GooglePlatformServicesDetector::class.java),
      ruStorePlatformServicesDetector = targetScope.getInstance(RuStorePlatformServicesDetector::class.java))
  }

  /**
   * Returning the given scope unchanged means the dependencies are resolved from whichever scope
   * the injection is requested in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
