/*
 * Toothpick factory for the settings error converter. The converter needs no dependencies, so the
 * scope is never read, and every annotation flag is false, so each request gets a fresh, unscoped
 * instance.
 */
package ru.hh.shared.core.platform_services.gms.location

import toothpick.Factory
import toothpick.Scope

class GoogleFusedLocationSettingsErrorConverter__Factory : Factory<GoogleFusedLocationSettingsErrorConverter> {
  override fun createInstance(scope: Scope): GoogleFusedLocationSettingsErrorConverter = GoogleFusedLocationSettingsErrorConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
