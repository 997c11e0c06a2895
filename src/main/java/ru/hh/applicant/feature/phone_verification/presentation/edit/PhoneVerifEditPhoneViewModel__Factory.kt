/*
 * Builds the edit phone view model from the scope it is asked in; getTargetScope returns that
 * scope as is, and the fragment asks the flow scope. The feature comes from that scope's singleton
 * binding, so the view model drives the same feature that the code form sends codes to. No
 * annotation check returns true, so this factory alone makes Toothpick keep nothing. Each request
 * therefore makes a new view model, unless a module binds it otherwise.
 */
package ru.hh.applicant.feature.phone_verification.presentation.edit

import toothpick.Factory
import toothpick.Scope

internal class PhoneVerifEditPhoneViewModel__Factory : Factory<PhoneVerifEditPhoneViewModel> {

  override fun createInstance(scope: Scope): PhoneVerifEditPhoneViewModel {
    val scope = getTargetScope(scope)
    return PhoneVerifEditPhoneViewModel(
      scope.getInstance(ru.hh.applicant.feature.phone_verification.presentation.model.converter.PhoneVerifUiStateConverter::class.java),
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
      scope.getInstance(ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature::class.java),
      scope.getInstance(ru.hh.shared.core.ui.framework.navigation.AppRouter::class.java),
      scope.getInstance(ru.hh.applicant.core.model.phone_verification.PhoneVerifParams::class.java),
      scope.getInstance(ru.hh.applicant.feature.phone_verification.presentation.edit.model.converter.GenerateCodeErrorNewsStringConverter::class.java),
      scope.getInstance(ru.hh.applicant.feature.phone_verification.analytics.PhoneVerifEditPhoneAnalytics::class.java),
      scope.getInstance(ru.hh.applicant.feature.phone_verification.facade.PhoneVerifDeps::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
