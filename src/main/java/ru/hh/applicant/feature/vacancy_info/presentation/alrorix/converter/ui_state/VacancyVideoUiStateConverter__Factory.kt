/*
 * Lets a Toothpick scope create VacancyVideoUiStateConverter through its no-argument constructor.
 * It reports no scope, singleton or releasable annotations, so the converter is not tied to a
 * scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import toothpick.Factory
import toothpick.Scope

public class VacancyVideoUiStateConverter__Factory : Factory<VacancyVideoUiStateConverter> {
  /**
   * Returns the given scope unchanged, so no other target scope is chosen.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): VacancyVideoUiStateConverter {
    return VacancyVideoUiStateConverter()
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
