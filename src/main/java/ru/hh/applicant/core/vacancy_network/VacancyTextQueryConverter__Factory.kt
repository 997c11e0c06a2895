/*
 * Gives Toothpick a new VacancyTextQueryConverter on each createInstance call. The converter needs
 * nothing from the scope, getTargetScope returns the given scope, and all annotation flags are
 * false.
 */
package ru.hh.applicant.core.vacancy_network

import toothpick.Factory
import toothpick.Scope

class VacancyTextQueryConverter__Factory : Factory<VacancyTextQueryConverter> {
  override fun createInstance(scope: Scope): VacancyTextQueryConverter = VacancyTextQueryConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
