/*
 * Toothpick factory that builds SearchSuggestInteractor from the SearchSuggestRepository and
 * SearchSuggestDeps in the given scope, and reports no scope or singleton annotation.
 */
package ru.hh.applicant.feature.search.query.domain

import toothpick.Factory
import toothpick.Scope

class SearchSuggestInteractor__Factory : Factory<SearchSuggestInteractor> {
  override fun createInstance(scope: Scope): SearchSuggestInteractor {
    val targetScope = getTargetScope(scope)
    // Under SearchSuggestFacade the repository is a singleton binding, so every interactor made in
    // that scope shares one repository. The deps come from the app.
    return SearchSuggestInteractor(targetScope.getInstance(ru.hh.applicant.feature.search.query.data.SearchSuggestRepository::class.java), targetScope.getInstance(ru.hh.applicant.feature.search.query.facade.SearchSuggestDeps::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
