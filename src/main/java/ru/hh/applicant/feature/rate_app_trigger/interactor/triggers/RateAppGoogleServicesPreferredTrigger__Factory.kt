/*
 * Toothpick factory that builds a new RateAppGoogleServicesPreferredTrigger for each request, with
 * all annotation flags false.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import toothpick.Factory
import toothpick.Scope

internal class RateAppGoogleServicesPreferredTrigger__Factory : Factory<RateAppGoogleServicesPreferredTrigger> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RateAppGoogleServicesPreferredTrigger {
    // The trigger's one dependency, the Google services detector, comes from the scope; the
    // trigger's check fails with QuadeVikException when the detector reports the services as
    // unavailable.
    return RateAppGoogleServicesPreferredTrigger(
      scope.getInstance(ru.hh.shared.core.platform_services.gms.GooglePlatformServicesDetector::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
