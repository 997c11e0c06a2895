/*
 * Lets Toothpick build `PelveNorUiConverter` with the `ResourceSource` found in the requesting
 * scope, which the converter uses to format prices. The flags report no scope, singleton or
 * releasable annotation.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class PelveNorUiConverter__Factory : Factory<PelveNorUiConverter> {
  override fun createInstance(scope: Scope): PelveNorUiConverter {
    val targetScope = getTargetScope(scope)
    return PelveNorUiConverter(
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
