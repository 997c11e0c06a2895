/*
 * Builds PhoneVerifApi from the user component, the facade scope and the router, reading all three
 * straight from the given scope; getTargetScope returns that scope unchanged. The facade module
 * binds the API as a singleton, so one instance lives as long as the facade scope, along with its
 * params, phone and code request.
 */
package ru.hh.applicant.feature.phone_verification.facade

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class PhoneVerifApi__Factory : Factory<ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi {
    return ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi(
      scope.getInstance(ru.hh.applicant.core.user.ApplicantUserComponent::class.java),
      scope.getInstance(ru.hh.shared.core.di.FeatureFacadeScope::class.java),
      scope.getInstance(ru.hh.shared.core.ui.framework.navigation.AppRouter::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
