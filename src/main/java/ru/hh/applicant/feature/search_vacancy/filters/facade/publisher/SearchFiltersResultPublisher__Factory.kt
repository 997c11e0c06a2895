/*
 * Creates the result publisher around the SearchFiltersApi resolved from the requesting scope;
 * every annotation flag is false. The API's results subject is shared by all its instances. A
 * publisher therefore reaches the same listeners whichever API instance it gets.
 */
package ru.hh.applicant.feature.search_vacancy.filters.facade.publisher

import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersApi
import toothpick.Factory
import toothpick.Scope

class SearchFiltersResultPublisher__Factory : Factory<SearchFiltersResultPublisher> {
  override fun createInstance(scope: Scope): SearchFiltersResultPublisher =
    SearchFiltersResultPublisher(getTargetScope(scope).getInstance(SearchFiltersApi::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
