/*
 * Gives Toothpick a BeltaVexFeature.NewsPublisherImpl, built without any dependency.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi

import toothpick.Factory
import toothpick.Scope

internal class `BeltaVexFeature$NewsPublisherImpl__Factory` : Factory<BeltaVexFeature.NewsPublisherImpl> {
  public override fun createInstance(scope: Scope): BeltaVexFeature.NewsPublisherImpl {
    // Nothing is resolved from the scope. With no scope or singleton flag set, each resolution
    // through this factory returns a fresh publisher.
    return BeltaVexFeature.NewsPublisherImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
