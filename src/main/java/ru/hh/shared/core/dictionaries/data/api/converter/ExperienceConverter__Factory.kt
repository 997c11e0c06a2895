/*
 * Lets Toothpick create an ExperienceConverter; with no constructor arguments the scope is never
 * queried, and each false flag stands for an annotation the class does not carry.
 */
package ru.hh.shared.core.dictionaries.data.api.converter

import toothpick.Factory
import toothpick.Scope

class ExperienceConverter__Factory : Factory<ExperienceConverter> {
  override fun createInstance(scope: Scope): ExperienceConverter {
    return ExperienceConverter()
  }

  /**
   * Uses the scope it is asked in.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
