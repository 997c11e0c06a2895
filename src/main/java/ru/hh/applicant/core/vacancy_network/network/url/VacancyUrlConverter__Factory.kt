/*
 * Toothpick factory for VacancyUrlConverter, handing it the VacancySearchUrlBuilder from the scope
 * asked; each call builds a new converter.
 */
package ru.hh.applicant.core.vacancy_network.network.url

import toothpick.Factory
import toothpick.Scope

class VacancyUrlConverter__Factory : Factory<VacancyUrlConverter> {
  override fun createInstance(scope: Scope): VacancyUrlConverter {
    val targetScope = getTargetScope(scope)
    return VacancyUrlConverter(targetScope.getInstance(VacancySearchUrlBuilder::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so the class asks for no scope, singleton or release.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
