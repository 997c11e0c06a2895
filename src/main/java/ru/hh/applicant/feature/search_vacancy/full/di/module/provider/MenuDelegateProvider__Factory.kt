/*
 * Toothpick factory that builds a MenuDelegateProvider from three scope bindings: the search's
 * init params and two container menu delegates, the auto-search one and the empty one.
 * getTargetScope returns the given scope unchanged, and no annotation flag is set, so the factory
 * keeps no provider and builds one on each request.
 */
package ru.hh.applicant.feature.search_vacancy.full.di.module.provider

import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate.AutoSearchVacancyContainerMenuDelegate
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate.EmptyVacancyContainerMenuDelegate
import toothpick.Factory
import toothpick.Scope

class MenuDelegateProvider__Factory : Factory<MenuDelegateProvider> {
  override fun createInstance(scope: Scope): MenuDelegateProvider {
    val targetScope = getTargetScope(scope)
    // Arguments go in constructor order: init params first, then the auto-search delegate, then
    // the empty one. All three must be resolvable from this scope or one above it.
    return MenuDelegateProvider(
      targetScope.getInstance(SearchVacancyInitParams::class.java),
      targetScope.getInstance(AutoSearchVacancyContainerMenuDelegate::class.java),
      targetScope.getInstance(EmptyVacancyContainerMenuDelegate::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
