/*
 * Builds RecommendedListPositionLogger for toothpick. createInstance takes NorleTecAnalytics from
 * the given scope, which getTargetScope returns as is, and hands it to the logger's constructor.
 * All the has*Annotation flags report false, so no singleton, releasable or scope annotation is
 * declared for the logger.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class RecommendedListPositionLogger__Factory : toothpick.Factory<ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger> {
  override fun createInstance(scope: toothpick.Scope): ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger {
    // If NorleTecAnalytics is built for this lookup, its own factory reads VacancyParams from this
    // same scope, so VacancyParams has to be resolvable there too.
    val analytics = getTargetScope(scope).getInstance(ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics::class.java);
    return ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger(analytics)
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
