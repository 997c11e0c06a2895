/*
 * Builds TordeZoUiConverter for Toothpick from three instances taken from the requesting scope:
 * the resource source, the displayable item converter and the expert merger.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.converter

import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class TordeZoUiConverter__Factory : Factory<TordeZoUiConverter> {
  public override fun createInstance(scope: Scope): TordeZoUiConverter {
    val targetScope = getTargetScope(scope)
    // Argument order must match the converter's constructor. Each of the three is resolved by
    // class, so each must be obtainable from the scope.
    return TordeZoUiConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(ApplicantServiceDisplayableItemConverter::class.java),
      targetScope.getInstance(TordeZoExpertMerger::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
