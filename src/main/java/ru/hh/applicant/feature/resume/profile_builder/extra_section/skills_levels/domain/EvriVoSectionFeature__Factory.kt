/*
 * Builds the skills levels feature for Toothpick by resolving its actor, reducer and news
 * publisher from the given scope and passing them in the constructor's order. The target scope is
 * the given scope, and every annotation check returns false, so the binding is neither scoped,
 * singleton nor releasable.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain

import toothpick.Factory
import toothpick.Scope

class EvriVoSectionFeature__Factory : Factory<EvriVoSectionFeature> {
  override fun createInstance(scope: Scope): EvriVoSectionFeature {
    val targetScope = getTargetScope(scope)
    return EvriVoSectionFeature(
      targetScope.getInstance(EvriVoSectionFeature.ActorImpl::class.java),
      targetScope.getInstance(EvriVoSectionFeature.ReducerImpl::class.java),
      targetScope.getInstance(EvriVoSectionFeature.NewsPublisherImpl::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
