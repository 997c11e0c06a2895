/*
 * Builds SearchSuggestStateUiConverter for Toothpick from the item converter and the error
 * converter, both resolved in the scope passed to createInstance.
 */
package ru.hh.applicant.feature.search.query.presentation.converter

import toothpick.Factory
import toothpick.Scope

class SearchSuggestStateUiConverter__Factory : Factory<SearchSuggestStateUiConverter> {
  override fun createInstance(scope: Scope): SearchSuggestStateUiConverter {
    val targetScope = getTargetScope(scope)
    return SearchSuggestStateUiConverter(targetScope.getInstance(SearchSuggestItemConverter::class.java), targetScope.getInstance(SearchSuggestErrorUiConverter::class.java))
  }

  /**
   * The target scope is the given scope itself. The flags below report that the class declares no
   * scope, singleton or releasable annotation.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
