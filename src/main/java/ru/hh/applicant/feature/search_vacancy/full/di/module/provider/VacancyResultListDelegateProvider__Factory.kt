/*
 * Toothpick factory that builds a VacancyResultListDelegateProvider from the list's
 * ScopeKeyWithMode, the VacancyListSource and the SearchContainerController found in the scope.
 * The scope passed in is the target scope, and with all annotation flags false, the factory keeps
 * no shared instance.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchContainerController
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import toothpick.Factory
import toothpick.Scope

class VacancyResultListDelegateProvider__Factory : Factory<VacancyResultListDelegateProvider> {
  override fun createInstance(scope: Scope): VacancyResultListDelegateProvider {
    val targetScope = getTargetScope(scope)
    // The three lookups run in constructor order, and each type must be bound in this scope or one
    // above it, so the provider gets whatever key and mode the given scope holds.
    return VacancyResultListDelegateProvider(
      targetScope.getInstance(ScopeKeyWithMode::class.java),
      targetScope.getInstance(VacancyListSource::class.java),
      targetScope.getInstance(SearchContainerController::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
