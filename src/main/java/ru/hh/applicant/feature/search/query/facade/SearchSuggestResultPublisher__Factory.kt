/*
 * Toothpick factory that makes a new SearchSuggestResultPublisher on each createInstance call. Its
 * events are shared only through a binding that keeps one instance.
 */
package ru.hh.applicant.feature.search.query.facade

import toothpick.Factory
import toothpick.Scope

class SearchSuggestResultPublisher__Factory : Factory<SearchSuggestResultPublisher> {
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): SearchSuggestResultPublisher = SearchSuggestResultPublisher()
}
