/*
 * Toothpick factory that calls the no-argument constructor and returns a new
 * VacancyAddressConverter for every request. It works in the scope it is given, and all its
 * annotation flags are false.
 */
package ru.hh.shared.core.vacancy.alrorix.converter

import toothpick.Factory
import toothpick.Scope

class VacancyAddressConverter__Factory : Factory<VacancyAddressConverter> {

  /**
   * The constructor takes no arguments, so the scope is never used to resolve anything.
   */
  override fun createInstance(scope: Scope): VacancyAddressConverter = VacancyAddressConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
