/*
 * Lets Toothpick create an EmploymentMapper without reading the scope, since the mapper takes no
 * dependencies; the false flags mean no scope, singleton or releasable annotation applies.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import toothpick.Factory
import toothpick.Scope

class EmploymentMapper__Factory : Factory<EmploymentMapper> {
  override fun createInstance(scope: Scope): EmploymentMapper {
    return EmploymentMapper()
  }

  /**
   * Binds to the calling scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
