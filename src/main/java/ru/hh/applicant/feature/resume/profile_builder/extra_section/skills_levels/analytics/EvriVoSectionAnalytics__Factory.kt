/*
 * Builds EvriVoSectionAnalytics for Toothpick with the EvriVoSectionParams looked up in the given
 * scope. Those params set the source sent with each event, so the scope's binding decides that
 * value. All flags are false, so the analytics object is unscoped.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.analytics

import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import toothpick.Factory
import toothpick.Scope

class EvriVoSectionAnalytics__Factory : Factory<EvriVoSectionAnalytics> {
  override fun createInstance(scope: Scope): EvriVoSectionAnalytics {
    val targetScope = getTargetScope(scope)
    return EvriVoSectionAnalytics(
      targetScope.getInstance(EvriVoSectionParams::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
