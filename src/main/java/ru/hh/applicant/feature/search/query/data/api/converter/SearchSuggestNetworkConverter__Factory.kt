/*
 * Toothpick factory that makes a new SearchSuggestNetworkConverter with no arguments on each
 * createInstance call, in the scope it is asked from, and reports no scope or singleton
 * annotation.
 */
package ru.hh.applicant.feature.search.query.data.api.converter

import toothpick.Factory
import toothpick.Scope

class SearchSuggestNetworkConverter__Factory : Factory<SearchSuggestNetworkConverter> {
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): SearchSuggestNetworkConverter = SearchSuggestNetworkConverter()
}
