/*
 * Toothpick factory that builds a SearchVacancyMapAnalytics with its empty constructor, so nothing
 * is read from the scope. getTargetScope returns the given scope, and every annotation flag is
 * false, so no instance is kept as a singleton.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics

import toothpick.Factory
import toothpick.Scope

class SearchVacancyMapAnalytics__Factory : Factory<SearchVacancyMapAnalytics> {
  override fun createInstance(scope: Scope): SearchVacancyMapAnalytics {
    val targetScope = getTargetScope(scope)
    return SearchVacancyMapAnalytics()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
