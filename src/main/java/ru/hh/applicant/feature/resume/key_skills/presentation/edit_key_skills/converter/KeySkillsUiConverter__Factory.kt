/*
 * A Toothpick factory that builds KeySkillsUiConverter by looking up each of its six constructor
 * dependencies in the given scope. The target scope is simply the scope passed in. Every
 * annotation query answers false, so Toothpick does not treat the converter as scoped, singleton
 * or releasable.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class KeySkillsUiConverter__Factory : Factory<KeySkillsUiConverter> {

  override fun createInstance(scope: Scope): KeySkillsUiConverter {
    val targetScope = getTargetScope(scope)
    // Each getInstance result is passed by position, so the lookups must follow the constructor's
    // parameter order.
    return KeySkillsUiConverter(targetScope.getInstance(KeySkillsErrorConverter::class.java),
        targetScope.getInstance(ResumeConditions::class.java),
        targetScope.getInstance(ResourceSource::class.java),
        targetScope.getInstance(FullResumeInfo::class.java),
        targetScope.getInstance(KeySkillsParams::class.java),
        targetScope.getInstance(KeySkillsSubtitleConverter::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
