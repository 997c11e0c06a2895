/*
 * Creates the ui converter for Toothpick. It has no dependencies, so the scope is never consulted,
 * and all five annotation checks return false, leaving the binding neither scoped, singleton nor
 * releasable.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.converter

import toothpick.Factory
import toothpick.Scope

class EvriVoSectionUiConverter__Factory : Factory<EvriVoSectionUiConverter> {
  override fun createInstance(scope: Scope): EvriVoSectionUiConverter {
    return EvriVoSectionUiConverter(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
