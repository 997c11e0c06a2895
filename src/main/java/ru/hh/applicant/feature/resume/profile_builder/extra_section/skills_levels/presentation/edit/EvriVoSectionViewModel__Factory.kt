/*
 * Creates the skills levels view model for Toothpick by looking up the feature, the ui converter
 * and the schedulers provider in the given scope, in the order its constructor takes them. The
 * target scope is the given scope itself, and all five annotation checks return false, so the
 * binding is neither scoped, singleton nor releasable.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain.EvriVoSectionFeature
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.converter.EvriVoSectionUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class EvriVoSectionViewModel__Factory : Factory<EvriVoSectionViewModel> {
  override fun createInstance(scope: Scope): EvriVoSectionViewModel {
    val targetScope = getTargetScope(scope)
    return EvriVoSectionViewModel(
      targetScope.getInstance(EvriVoSectionFeature::class.java),
      targetScope.getInstance(EvriVoSectionUiConverter::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
