/*
 * Toothpick factory that makes a new RateAppNeedShowAfterInvitationTrigger on each call and
 * reports false for every annotation flag.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import toothpick.Factory
import toothpick.Scope

internal class RateAppNeedShowAfterInvitationTrigger__Factory : Factory<RateAppNeedShowAfterInvitationTrigger> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): RateAppNeedShowAfterInvitationTrigger {
    // The trigger gets QuadeVikPrefsStorage from the scope; that storage holds the invited chat
    // ids and the time of the last invitation.
    return RateAppNeedShowAfterInvitationTrigger(
      scope.getInstance(ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
