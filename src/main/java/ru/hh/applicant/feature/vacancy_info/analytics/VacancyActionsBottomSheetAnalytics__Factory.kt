/*
 * Builds VacancyActionsBottomSheetAnalytics for toothpick. createInstance reads
 * NorleTecActionsParams from the scope and passes it to the constructor, and that params object
 * also supplies the analytics' hhtm context.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class VacancyActionsBottomSheetAnalytics__Factory : toothpick.Factory<ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics {
    // NorleTecActionsParams must already be bound in the scope handed in, because
    // getTargetScope returns that same scope.
    val params = getTargetScope(scope).getInstance(ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionsParams::class.java);
    return ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics(params)
  }
  override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
    return scope
  }
  /**
   * This flag and the four below it all return false, so toothpick sees no singleton, releasable
   * or scope annotation on the class.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
