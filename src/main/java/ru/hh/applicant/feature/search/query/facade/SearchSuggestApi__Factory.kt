/*
 * Toothpick factory that builds SearchSuggestApi around the SearchSuggestResultPublisher resolved
 * in the given scope, and reports no scope or singleton annotation.
 */
package ru.hh.applicant.feature.search.query.facade

import toothpick.Factory
import toothpick.Scope

class SearchSuggestApi__Factory : Factory<SearchSuggestApi> {
  override fun createInstance(scope: Scope): SearchSuggestApi {
    val targetScope = getTargetScope(scope)
    // Observers of the API hear only what is emitted on this same publisher instance, so the API
    // and the sheets must resolve one publisher.
    return SearchSuggestApi(targetScope.getInstance(SearchSuggestResultPublisher::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
