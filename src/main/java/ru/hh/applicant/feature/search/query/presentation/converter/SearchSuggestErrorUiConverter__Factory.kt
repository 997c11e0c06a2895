/*
 * Builds SearchSuggestErrorUiConverter for Toothpick: createInstance resolves its ResourceSource
 * from the scope it is given, which getTargetScope returns unchanged.
 */
package ru.hh.applicant.feature.search.query.presentation.converter

import toothpick.Factory
import toothpick.Scope

class SearchSuggestErrorUiConverter__Factory : Factory<SearchSuggestErrorUiConverter> {
  override fun createInstance(scope: Scope): SearchSuggestErrorUiConverter {
    val targetScope = getTargetScope(scope)
    return SearchSuggestErrorUiConverter(targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * These flags are all false because the class declares no scope, singleton or releasable
   * annotation.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
