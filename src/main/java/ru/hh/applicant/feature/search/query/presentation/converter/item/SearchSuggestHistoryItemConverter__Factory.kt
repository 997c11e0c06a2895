/*
 * Builds SearchSuggestHistoryItemConverter for Toothpick: createInstance resolves ResourceSource
 * and DetailsCalculator, in the constructor's order, from the scope it is given.
 */
package ru.hh.applicant.feature.search.query.presentation.converter.item

import toothpick.Factory
import toothpick.Scope

class SearchSuggestHistoryItemConverter__Factory : Factory<SearchSuggestHistoryItemConverter> {
  override fun createInstance(scope: Scope): SearchSuggestHistoryItemConverter {
    val targetScope = getTargetScope(scope)
    return SearchSuggestHistoryItemConverter(targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java), targetScope.getInstance(ru.hh.shared.core.ui.framework.text.DetailsCalculator::class.java))
  }

  /**
   * getTargetScope hands back that same scope. The flags that follow are all false because the
   * class declares no scope, singleton or releasable annotation.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
