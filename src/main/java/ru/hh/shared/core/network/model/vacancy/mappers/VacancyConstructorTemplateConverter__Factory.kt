/*
 * Builds VacancyConstructorTemplateConverter for Toothpick from its empty constructor and marks it
 * unscoped.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import toothpick.Factory
import toothpick.Scope

class VacancyConstructorTemplateConverter__Factory : Factory<VacancyConstructorTemplateConverter> {
  override fun createInstance(scope: Scope): VacancyConstructorTemplateConverter {
    return VacancyConstructorTemplateConverter()
  }

  /**
   * No lookups happen, so returning the given scope has no effect on the result.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * False here means Toothpick keeps no shared instance of this converter.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
