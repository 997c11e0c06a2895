/*
 * Builds EvriVoSectionFeature.ReducerImpl, which takes no arguments, so nothing is looked up in
 * the scope. All flags are false, so it is neither scoped nor a singleton.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain

import toothpick.Factory
import toothpick.Scope

class `EvriVoSectionFeature$ReducerImpl__Factory` : Factory<EvriVoSectionFeature.ReducerImpl> {
  override fun createInstance(scope: Scope): EvriVoSectionFeature.ReducerImpl {
    val targetScope = getTargetScope(scope)
    return EvriVoSectionFeature.ReducerImpl()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
