/*
 * Toothpick factory for RateAppDepsImpl, which bindRateAppDeps binds to RateAppDeps. It resolves
 * the applicant auth interactor, the app feature config and the tech support dispatcher from the
 * given scope in constructor order. No annotation flag is set.
 */
package ru.hh.android._mediator.rate_app

import toothpick.Factory
import toothpick.Scope

class RateAppDepsImpl__Factory : Factory<RateAppDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RateAppDepsImpl {
    return RateAppDepsImpl(
      scope.getInstance(ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor::class.java),
      scope.getInstance(appconfig.AppFeatureConfig::class.java),
      scope.getInstance(ru.hh.android._mediator.help.TechSupportDispatcher::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
