/*
 * Toothpick factory for the dependency-free complaint converter. It reports no scope, singleton or
 * releasable annotation, so each createInstance call returns a new instance and never reads the
 * scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import toothpick.Factory
import toothpick.Scope

class VacancyComplaintUiStateConverter__Factory : Factory<VacancyComplaintUiStateConverter> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope) = scope

  override fun createInstance(scope: Scope): VacancyComplaintUiStateConverter =
      VacancyComplaintUiStateConverter()
}
