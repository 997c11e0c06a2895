/*
 * Builds the fused location source from two bindings of the scope it is given: the RxLocation
 * client and the settings error converter, passed in that order to match the constructor.
 */
package ru.hh.shared.core.platform_services.gms.location

import com.patloew.rxlocation.RxLocation
import toothpick.Factory
import toothpick.Scope

class GoogleFusedLocationSource__Factory : Factory<GoogleFusedLocationSource> {
  override fun createInstance(scope: Scope): GoogleFusedLocationSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(RxLocation::class.java) as RxLocation
    val param2 = targetScope.getInstance(GoogleFusedLocationSettingsErrorConverter::class.java) as GoogleFusedLocationSettingsErrorConverter
    return GoogleFusedLocationSource(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so there is no scope, caching or release handling, and each injection
   * builds a new source.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
