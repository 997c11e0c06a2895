/*
 * Gives Toothpick a BeltaVexFeature.ReducerImpl, which takes no constructor arguments.
 */
package ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi

import toothpick.Factory
import toothpick.Scope

internal class `BeltaVexFeature$ReducerImpl__Factory` : Factory<BeltaVexFeature.ReducerImpl> {
  public override fun createInstance(scope: Scope): BeltaVexFeature.ReducerImpl {
    // The scope goes unused. Since every annotation flag below is false, each resolution through
    // this factory creates a new reducer.
    return BeltaVexFeature.ReducerImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
