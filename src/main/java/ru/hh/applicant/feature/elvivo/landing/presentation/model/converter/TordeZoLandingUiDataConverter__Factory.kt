/*
 * Toothpick factory that builds TordeZoLandingUiDataConverter from three dependencies taken from
 * the given scope. Because getTargetScope returns that same scope and every annotation flag is
 * false, each createInstance call yields a new, unscoped instance.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class TordeZoLandingUiDataConverter__Factory : Factory<TordeZoLandingUiDataConverter> {
  override fun createInstance(scope: Scope): TordeZoLandingUiDataConverter {
      val targetScope = getTargetScope(scope)
      // The argument order must match the converter's constructor: resource source, service
      // landing info converter, then theme repository.
      return TordeZoLandingUiDataConverter(
          targetScope.getInstance(ResourceSource::class.java),
          targetScope.getInstance(ApplicantServiceLandingInfoUiConverter::class.java),
          targetScope.getInstance(AppThemeRepository::class.java)
      )
  }

  override fun getTargetScope(scope: Scope): Scope {
      return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
  }

  override fun hasReleasableAnnotation(): Boolean {
      return false
  }
}
