/*
 * Toothpick factory that assembles QuadeVikInteractor from eight objects in the given scope: the
 * feature's deps, a schedulers provider, the prefs storage and five trigger checks. Each call
 * builds a new interactor, and the factory keeps nothing.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor

import toothpick.Factory
import toothpick.Scope

internal class QuadeVikInteractor__Factory : Factory<QuadeVikInteractor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): QuadeVikInteractor {
    // The arguments are positional, so these lookups must follow the constructor's parameter
    // order; a trigger added to the constructor needs a matching lookup here in the same place.
    return QuadeVikInteractor(
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikDeps::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.UxFeedbackShownTrigger::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppGoogleServicesPreferredTrigger::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppNeedShowAfterInvitationTrigger::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppIsRateAppEnableTrigger::class.java),
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppNeedShowRateAppBottomSheetTrigger::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
