/*
 * Builds a PhoneVerifUiStateConverter for Toothpick from the ResourceSource found in the scope of
 * the request. Every flag reports false, so nothing marks the converter as scoped, singleton or
 * releasable.
 */
package ru.hh.applicant.feature.phone_verification.presentation.model.converter

import toothpick.Factory
import toothpick.Scope

internal class PhoneVerifUiStateConverter__Factory : Factory<PhoneVerifUiStateConverter> {

  override fun createInstance(scope: Scope): PhoneVerifUiStateConverter {
    // The local shadows the parameter, but getTargetScope returns that same scope, so the lookup
    // runs where the request arrived.
    val scope = getTargetScope(scope)
    return PhoneVerifUiStateConverter(
      scope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
