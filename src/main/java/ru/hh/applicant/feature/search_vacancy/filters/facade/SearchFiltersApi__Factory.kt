/*
 * Creates a new SearchFiltersApi on each request, since it takes no dependencies and every flag is
 * false. The instances still share one results subject, which lives in the class's companion.
 */
package ru.hh.applicant.feature.search_vacancy.filters.facade

import toothpick.Factory
import toothpick.Scope

class SearchFiltersApi__Factory : Factory<SearchFiltersApi> {
  override fun createInstance(scope: Scope): SearchFiltersApi = SearchFiltersApi()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
