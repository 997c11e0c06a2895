/*
 * Builds the flow's PhoneVerifFeature from the scope it is asked in, using the PhoneVerifApi, the
 * PhoneVerifParams and the schedulers found there. openPhoneVerification binds the feature as a
 * singleton in the flow scope, so this runs once per flow, and the view model and the fragment
 * share that one feature.
 */
package ru.hh.applicant.feature.phone_verification.domain.mvi.feature

import toothpick.Factory
import toothpick.Scope

internal class PhoneVerifFeature__Factory : Factory<PhoneVerifFeature> {

  override fun createInstance(scope: Scope): PhoneVerifFeature {
    val scope = getTargetScope(scope)
    return PhoneVerifFeature(
      scope.getInstance(ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi::class.java),
      scope.getInstance(ru.hh.applicant.core.model.phone_verification.PhoneVerifParams::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
