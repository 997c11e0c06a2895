/*
 * Supplies Toothpick with new KeySkillConverter instances built by the empty constructor.
 */
package ru.hh.shared.core.network.model.vacancy.mappers

import toothpick.Factory
import toothpick.Scope

class KeySkillConverter__Factory : Factory<KeySkillConverter> {
  override fun createInstance(scope: Scope): KeySkillConverter {
    return KeySkillConverter()
  }

  /**
   * Returns the requesting scope unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No annotation flags are set, so the binding is unscoped.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
