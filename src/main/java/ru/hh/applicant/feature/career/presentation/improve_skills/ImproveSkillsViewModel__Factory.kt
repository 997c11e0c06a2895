/*
 * Lets Toothpick create ImproveSkillsViewModel, whose constructor takes no arguments, so nothing
 * is read from the scope.
 */
package ru.hh.applicant.feature.career.presentation.improve_skills

import toothpick.Factory
import toothpick.Scope

class ImproveSkillsViewModel__Factory : Factory<ImproveSkillsViewModel> {
  override fun createInstance(scope: Scope): ImproveSkillsViewModel {
    val targetScope = getTargetScope(scope)
    return ImproveSkillsViewModel()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, the factory itself names no scope and asks for no reuse; any sharing
   * comes from how the class is bound.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
