/*
 * Toothpick factory for TordeZoLandingUiConverter. It takes the data converter and the error
 * converter from the given scope in constructor order. With no scope or singleton flag set, each
 * request builds a new converter.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import toothpick.Factory
import toothpick.Scope

internal class TordeZoLandingUiConverter__Factory : Factory<TordeZoLandingUiConverter> {
  public override fun createInstance(scope: Scope): TordeZoLandingUiConverter {
    val targetScope = getTargetScope(scope)
    return TordeZoLandingUiConverter(
      targetScope.getInstance(TordeZoLandingUiDataConverter::class.java),
      targetScope.getInstance(TordeZoUiErrorConverter::class.java),
    )
  }

  /**
   * The scope passed in is used as it is, so both converters are looked up there and in its parent
   * scopes.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
