/*
 * Lets Toothpick create a DriverLicenseTypeConverter; it needs nothing from the scope, and the
 * all-false flags leave it unscoped, so each request makes a new converter.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import toothpick.Factory
import toothpick.Scope

class DriverLicenseTypeConverter__Factory : Factory<DriverLicenseTypeConverter> {
  override fun createInstance(scope: Scope): DriverLicenseTypeConverter {
    return DriverLicenseTypeConverter()
  }

  /**
   * Stays in the asking scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
