/*
 * Builds PhoneVerifEditPhoneAnalytics for Toothpick. The constructor takes nothing, so the scope
 * passed in is never read. Every has...Annotation check returns false, so this factory gives
 * Toothpick no reason to keep the instance or tie it to a scope.
 */
package ru.hh.applicant.feature.phone_verification.analytics

import toothpick.Factory
import toothpick.Scope

internal class PhoneVerifEditPhoneAnalytics__Factory : Factory<PhoneVerifEditPhoneAnalytics> {

  override fun createInstance(scope: Scope): PhoneVerifEditPhoneAnalytics {
    val scope = getTargetScope(scope)
    return PhoneVerifEditPhoneAnalytics(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
