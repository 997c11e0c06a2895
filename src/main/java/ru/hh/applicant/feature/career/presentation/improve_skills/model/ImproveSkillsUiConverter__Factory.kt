/*
 * Lets Toothpick create ImproveSkillsUiConverter; it has no constructor arguments, so the factory
 * reads no binding.
 */
package ru.hh.applicant.feature.career.presentation.improve_skills.model

import toothpick.Factory
import toothpick.Scope

class ImproveSkillsUiConverter__Factory : Factory<ImproveSkillsUiConverter> {
  override fun createInstance(scope: Scope): ImproveSkillsUiConverter {
    val targetScope = getTargetScope(scope)
    return ImproveSkillsUiConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The flags are all false, so this factory declares neither a scope nor a singleton for the
   * converter.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
