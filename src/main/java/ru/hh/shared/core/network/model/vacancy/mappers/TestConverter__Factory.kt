/*
 * Toothpick factory that builds TestConverter with its no-argument constructor.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import toothpick.Factory
import toothpick.Scope

class TestConverter__Factory : Factory<TestConverter> {
  override fun createInstance(scope: Scope): TestConverter {
    return TestConverter()
  }

  /**
   * The target scope is the caller's own.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The converter is unscoped and is neither a singleton nor releasable.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
