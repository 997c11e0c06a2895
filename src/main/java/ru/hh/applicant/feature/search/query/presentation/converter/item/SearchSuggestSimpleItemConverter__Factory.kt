/*
 * Builds SearchSuggestSimpleItemConverter for Toothpick. The class has no constructor parameters,
 * so createInstance needs nothing from the scope.
 */
package ru.hh.applicant.feature.search.query.presentation.converter.item

import toothpick.Factory
import toothpick.Scope

class SearchSuggestSimpleItemConverter__Factory : Factory<SearchSuggestSimpleItemConverter> {
  override fun createInstance(scope: Scope): SearchSuggestSimpleItemConverter {
    val targetScope = getTargetScope(scope)
    return SearchSuggestSimpleItemConverter()
  }

  /**
   * getTargetScope returns the given scope. Every flag is false because the class declares no
   * scope, singleton or releasable annotation.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
