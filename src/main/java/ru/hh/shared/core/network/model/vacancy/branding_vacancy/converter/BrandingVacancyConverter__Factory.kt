/*
 * Lets Toothpick build BrandingVacancyConverter by calling its empty constructor. With every
 * annotation flag false, no instance is kept, so each injection gets a new one.
 */
package ru.hh.shared.core.network.model.vacancy.branding_vacancy.converter

import toothpick.Factory
import toothpick.Scope

class BrandingVacancyConverter__Factory : Factory<BrandingVacancyConverter> {
  override fun createInstance(scope: Scope): BrandingVacancyConverter {
    return BrandingVacancyConverter()
  }

  /**
   * Resolution stays in the requesting scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
