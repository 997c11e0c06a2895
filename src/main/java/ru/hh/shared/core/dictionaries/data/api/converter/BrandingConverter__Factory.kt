/*
 * Lets Toothpick create a BrandingConverter, which needs no dependencies, so createInstance
 * ignores the scope.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import ru.hh.shared.core.dictionaries.data.api.model.BrandingNetwork
import ru.hh.shared.core.dictionaries.domain.model.Branding
import toothpick.Factory
import toothpick.Scope

class BrandingConverter__Factory : Factory<BrandingConverter> {
  override fun createInstance(scope: Scope): BrandingConverter {
    return BrandingConverter()
  }

  /**
   * Targets the asking scope; the false flags below mean no scope, singleton or releasable
   * annotation, so a new converter is made per request.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
