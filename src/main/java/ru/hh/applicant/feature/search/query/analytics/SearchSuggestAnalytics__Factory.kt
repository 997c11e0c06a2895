/*
 * Toothpick factory that builds SearchSuggestAnalytics from the SearchSuggestParams in the target
 * scope. The target scope is the scope it is given, and no scope or singleton annotation is
 * reported.
 */
package ru.hh.applicant.feature.search.query.analytics

import toothpick.Factory
import toothpick.Scope

class SearchSuggestAnalytics__Factory : Factory<SearchSuggestAnalytics> {
  override fun createInstance(scope: Scope): SearchSuggestAnalytics {
    val targetScope = getTargetScope(scope)
    // Only a scope that can supply SearchSuggestParams can build the analytics.
    return SearchSuggestAnalytics(targetScope.getInstance(ru.hh.applicant.feature.search.query.facade.SearchSuggestParams::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
