/*
 * Builds a BeltaVexFeature for Toothpick by resolving its actor, reducer and news publisher from
 * the requesting scope, each through its own factory.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi

import toothpick.Factory
import toothpick.Scope

internal class BeltaVexFeature__Factory : Factory<BeltaVexFeature> {
  public override fun createInstance(scope: Scope): BeltaVexFeature {
    val targetScope = getTargetScope(scope)
    // This factory sets no singleton flag. KeySkillsFragment makes the feature one per editor
    // scope by binding it as a singleton there.
    return BeltaVexFeature(
      targetScope.getInstance(BeltaVexFeature.ActorImpl::class.java),
      targetScope.getInstance(BeltaVexFeature.ReducerImpl::class.java),
      targetScope.getInstance(BeltaVexFeature.NewsPublisherImpl::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
