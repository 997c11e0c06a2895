/*
 * Builds a KeySkillsErrorConverter for Toothpick from the ResourceSource and
 * FieldErrorDefaultUiConverter that the requesting scope resolves.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter

import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class KeySkillsErrorConverter__Factory : Factory<KeySkillsErrorConverter> {
  public override fun createInstance(scope: Scope): KeySkillsErrorConverter {
    val targetScope = getTargetScope(scope)
    // Both dependencies are fetched in constructor order from the same scope. With every flag
    // false the converter is not cached, so each resolution builds a new one.
    return KeySkillsErrorConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(FieldErrorDefaultUiConverter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
