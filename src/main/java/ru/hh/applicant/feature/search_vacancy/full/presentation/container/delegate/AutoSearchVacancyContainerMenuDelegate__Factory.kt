/*
 * Builds an AutoSearchVacancyContainerMenuDelegate for Toothpick from the scope it is asked on. It
 * reads the search container interactor, the search repository and the schedulers, in the
 * constructor's order. No scope, singleton or releasable flag is set, so each request makes a new
 * delegate.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container.delegate

import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import search.contracts.SearchRepository
import toothpick.Factory
import toothpick.Scope

class AutoSearchVacancyContainerMenuDelegate__Factory : Factory<AutoSearchVacancyContainerMenuDelegate> {
  override fun createInstance(scope: Scope): AutoSearchVacancyContainerMenuDelegate {
    val targetScope = getTargetScope(scope)
    return AutoSearchVacancyContainerMenuDelegate(
      targetScope.getInstance(SearchVacancyContainerInteractor::class.java),
      targetScope.getInstance(SearchRepository::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  /**
   * Returning its argument keeps the build in the scope the request came from rather than in an
   * annotated one.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
