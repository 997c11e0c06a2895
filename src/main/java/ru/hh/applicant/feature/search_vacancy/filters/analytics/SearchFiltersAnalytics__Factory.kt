/*
 * Creates a new SearchFiltersAnalytics on each request. The class takes no dependencies, so the
 * scope is never read, and every annotation flag returns false.
 */
package ru.hh.applicant.feature.search_vacancy.filters.analytics

import toothpick.Factory
import toothpick.Scope

class SearchFiltersAnalytics__Factory : Factory<SearchFiltersAnalytics> {
  override fun createInstance(scope: Scope): SearchFiltersAnalytics = SearchFiltersAnalytics()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
