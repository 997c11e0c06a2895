/*
 * Toothpick factory that builds SearchSuggestDataRepository from the suggestion API and the
 * network converter resolved in the given scope, and reports no annotation of its own.
 */
package ru.hh.applicant.feature.search.query.data

import ru.hh.applicant.feature.search.query.data.api.SearchSuggestionApi
import ru.hh.applicant.feature.search.query.data.api.converter.SearchSuggestNetworkConverter
import toothpick.Factory
import toothpick.Scope

internal class SearchSuggestDataRepository__Factory : Factory<SearchSuggestDataRepository> {
  override fun createInstance(scope: Scope): SearchSuggestDataRepository {
    val targetScope = getTargetScope(scope)
    // In SearchSuggestFacade's scope the API comes from SearchSuggestionApiProvider as a provided
    // singleton. That scope also binds this repository as a singleton for SearchSuggestRepository,
    // so the factory builds it once there.
    return SearchSuggestDataRepository(
      targetScope.getInstance(SearchSuggestionApi::class.java),
      targetScope.getInstance(SearchSuggestNetworkConverter::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
