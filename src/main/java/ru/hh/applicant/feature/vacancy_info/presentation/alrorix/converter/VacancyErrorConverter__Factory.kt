/*
 * Toothpick factory that builds VacancyErrorConverter through its empty constructor, so each
 * createInstance call returns a new converter. Every annotation check returns false, and
 * getTargetScope returns the scope it is given unchanged.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import toothpick.Factory
import toothpick.Scope

class VacancyErrorConverter__Factory : Factory<VacancyErrorConverter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): VacancyErrorConverter = VacancyErrorConverter()
}
