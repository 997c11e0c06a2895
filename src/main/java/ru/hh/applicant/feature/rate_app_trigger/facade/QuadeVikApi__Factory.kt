/*
 * Toothpick factory that makes a new QuadeVikApi for each request, with all annotation flags
 * false.
 */
package ru.hh.applicant.feature.rate_app_trigger.facade

import toothpick.Factory
import toothpick.Scope

class QuadeVikApi__Factory : Factory<QuadeVikApi> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): QuadeVikApi {
    // The API's constructor is internal, which this factory can still call; its one argument, the
    // interactor, comes from the scope.
    return QuadeVikApi(
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.QuadeVikInteractor::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
