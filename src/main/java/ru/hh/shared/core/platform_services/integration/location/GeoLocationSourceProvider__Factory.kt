/*
 * Toothpick factory for the location source provider. It resolves the fused Google source, the
 * fallback source and the platform services check from the same scope and passes them in that
 * order, which must stay in step with the provider's constructor.
 */
package ru.hh.shared.core.platform_services.integration.location

import ru.hh.shared.core.platform_services.gms.location.GoogleFusedLocationSource
import ru.hh.shared.core.platform_services.fallback.location.FallbackGeoLocationSource
import ru.hh.shared.core.platform_services.common.PlatformServices
import toothpick.Factory
import toothpick.Scope

class GeoLocationSourceProvider__Factory : Factory<GeoLocationSourceProvider> {
  override fun createInstance(scope: Scope): GeoLocationSourceProvider {
    val targetScope = getTargetScope(scope)
    // Each call resolves all three afresh, because none of the flags below asks Toothpick to keep
    // the provider.
    val param1 = targetScope.getInstance(GoogleFusedLocationSource::class.java) as GoogleFusedLocationSource
    val param2 = targetScope.getInstance(FallbackGeoLocationSource::class.java) as FallbackGeoLocationSource
    val param3 = targetScope.getInstance(PlatformServices::class.java) as PlatformServices
    return GeoLocationSourceProvider(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
