/*
 * Toothpick factory for RateAppIsRateAppEnableTrigger; each call builds a new trigger, and every
 * annotation flag is false.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import toothpick.Factory
import toothpick.Scope

internal class RateAppIsRateAppEnableTrigger__Factory : Factory<RateAppIsRateAppEnableTrigger> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RateAppIsRateAppEnableTrigger {
    // Its only argument is the applicant remote config, looked up in the scope that getTargetScope
    // returns unchanged.
    return RateAppIsRateAppEnableTrigger(
      scope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
