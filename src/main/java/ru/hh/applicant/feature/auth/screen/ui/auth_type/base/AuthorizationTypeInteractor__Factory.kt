/*
 * Builds AuthorizationTypeInteractor for Toothpick, resolving its six constructor arguments, in
 * the constructor's order, from the scope it is asked in.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AuthorizationTypeInteractor__Factory : Factory<ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthorizationTypeInteractor> {

  /**
   * The scope asked is the scope used, and the flags below are all false, so no annotation ties
   * the instance to a scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Every lookup goes to the same target scope, so the interactor gets whatever that scope or its
   * parents bind; each cast only restates the type that was asked for.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthorizationTypeInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor::class.java) as ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
    val param2 = targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java) as ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
    val param3 = targetScope.getInstance(ru.hh.shared.core.platform_services.common.auth.AuthPlatformService::class.java) as ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps::class.java) as ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
    // The asking scope has to supply AuthRequestParams. OnboardingAuthorizationTypeFragment binds
    // one with fromOnboarding = true, so an interactor built for its view model gets those
    // onboarding params.
    val param5 = targetScope.getInstance(ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams::class.java) as ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
    val param6 = targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryCodeRepository::class.java) as ru.hh.shared.core.data_source.region.CountryCodeRepository
    return ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthorizationTypeInteractor(param1, param2, param3, param4, param5, param6)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
