/*
 * Builds a KeySkillsSubtitleConverter for Toothpick from the ResourceSource and ResumeConditions
 * of the requesting scope.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class KeySkillsSubtitleConverter__Factory : Factory<KeySkillsSubtitleConverter> {
  public override fun createInstance(scope: Scope): KeySkillsSubtitleConverter {
    val targetScope = getTargetScope(scope)
    // ResumeConditions is resolved from the scope that asks. In the editor, that is the conditions
    // instance KeySkillsFragment binds after loading them, so the converter works from that
    // resume's conditions.
    return KeySkillsSubtitleConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(ResumeConditions::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
