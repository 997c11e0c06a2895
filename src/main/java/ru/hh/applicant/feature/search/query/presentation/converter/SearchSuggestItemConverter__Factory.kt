/*
 * Builds SearchSuggestItemConverter for Toothpick from its params and its five row converters, all
 * resolved in the scope given to createInstance. getTargetScope returns that scope unchanged.
 */
package ru.hh.applicant.feature.search.query.presentation.converter

import toothpick.Factory
import toothpick.Scope

class SearchSuggestItemConverter__Factory : Factory<SearchSuggestItemConverter> {
  override fun createInstance(scope: Scope): SearchSuggestItemConverter {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order: params, then the company, history, region,
    // simple and user row converters.
    return SearchSuggestItemConverter(targetScope.getInstance(ru.hh.applicant.feature.search.query.facade.SearchSuggestParams::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestCompanyItemConverter::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestHistoryItemConverter::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestRegionItemConverter::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestSimpleItemConverter::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.presentation.converter.item.SearchSuggestUserItemConverter::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false because the class declares no scope, singleton or releasable annotation.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
