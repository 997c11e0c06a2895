/*
 * Builds TordeZoUiErrorConverter for Toothpick with the ResourceSource from the asking scope, so
 * it works with whatever source that scope binds. The factory adds no scoping or caching, so each
 * createInstance call returns a new converter.
 */
package ru.hh.applicant.feature.elvivo.core.common.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class TordeZoUiErrorConverter__Factory : Factory<TordeZoUiErrorConverter> {
  public override fun createInstance(scope: Scope): TordeZoUiErrorConverter {
    val targetScope = getTargetScope(scope)
    return TordeZoUiErrorConverter(
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
