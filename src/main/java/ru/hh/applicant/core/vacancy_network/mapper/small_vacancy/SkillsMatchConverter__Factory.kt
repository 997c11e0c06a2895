/*
 * Toothpick factory for SkillsMatchConverter; it has no dependencies, so createInstance ignores
 * the scope and returns a new converter each time.
 */
package ru.hh.applicant.core.vacancy_network.mapper.small_vacancy

import ru.hh.applicant.core.model.skills_match.SkillsMatchInfo
import ru.hh.applicant.core.vacancy_network.network.small_vacancy.SkillsMatchInfoNetwork
import toothpick.Factory
import toothpick.Scope

class SkillsMatchConverter__Factory : Factory<SkillsMatchConverter> {
  override fun createInstance(scope: Scope): SkillsMatchConverter {
    return SkillsMatchConverter()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so the class asks Toothpick for no scope, singleton or release.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
