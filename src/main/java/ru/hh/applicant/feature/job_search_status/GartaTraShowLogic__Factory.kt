/*
 * Toothpick factory that builds GartaTraShowLogic from the scope it is handed, which is also its
 * target scope.
 */
package ru.hh.applicant.feature.job_search_status

import toothpick.Factory
import toothpick.Scope

class GartaTraShowLogic__Factory : Factory<GartaTraShowLogic> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraShowLogic {
    // Arguments are positional, so they must follow the constructor's order: the auth interactor
    // first, then the repository.
    return GartaTraShowLogic(
      scope.getInstance(ru.hh.shared.core.auth.domain.interactor.AuthInteractor::class.java),
      scope.getInstance(ru.hh.applicant.feature.job_search_status.data.GartaTraRepository::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
