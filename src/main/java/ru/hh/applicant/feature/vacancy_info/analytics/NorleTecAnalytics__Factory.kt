/*
 * Builds NorleTecAnalytics for toothpick. createInstance resolves VacancyParams from the scope it
 * is given, which getTargetScope returns unchanged, and passes it to the constructor. Every
 * has*Annotation method returns false, telling toothpick the class declares no singleton,
 * releasable or scope annotation.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class NorleTecAnalytics__Factory : toothpick.Factory<ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics {
    val params = getTargetScope(scope).getInstance(ru.hh.applicant.core.model.vacancy.VacancyParams::class.java);
    return ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics(params)
  }
  override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
    return scope
  }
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
