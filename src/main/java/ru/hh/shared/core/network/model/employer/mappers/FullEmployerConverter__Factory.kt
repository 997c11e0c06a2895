/*
 * Lets Toothpick make a FullEmployerConverter, which has no dependencies.
 */
package ru.hh.shared.core.network.model.employer.mappers

import toothpick.Factory
import toothpick.Scope

class FullEmployerConverter__Factory : Factory<FullEmployerConverter> {
  /**
   * Each call returns a fresh converter without reading the scope.
   */
  override fun createInstance(scope: Scope): FullEmployerConverter {
    return FullEmployerConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every annotation flag false, Toothpick neither scopes nor caches it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
