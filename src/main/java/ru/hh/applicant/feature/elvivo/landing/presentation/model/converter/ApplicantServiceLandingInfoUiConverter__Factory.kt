/*
 * Toothpick factory for ApplicantServiceLandingInfoUiConverter: it resolves AppThemeRepository
 * from the scope it is given and passes it to the constructor. The target scope is the incoming
 * scope and every scope, singleton and releasable flag is false, so each createInstance call
 * builds a fresh converter.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository

import toothpick.Factory
import toothpick.Scope

// This code is generated. Do not modify!
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "DEPRECATION")
class ApplicantServiceLandingInfoUiConverter__Factory : Factory<ApplicantServiceLandingInfoUiConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ApplicantServiceLandingInfoUiConverter {
    val targetScope = getTargetScope(scope)
    val param1 = (targetScope.getInstance(AppThemeRepository::class.java) as AppThemeRepository)
    return ApplicantServiceLandingInfoUiConverter(param1)
  }

}
