/*
 * Builds the beginner-resume feature's reducer for Toothpick by calling its no-argument
 * constructor, in the same scope it is given. Every annotation flag reports false, so this factory
 * ties the instance to no scope, singleton or release.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain

import toothpick.Factory
import toothpick.Scope

internal class `BraleNixBeginnerResumeFeature$ReducerImpl__Factory` : Factory<BraleNixBeginnerResumeFeature.ReducerImpl> {
  public override fun createInstance(scope: Scope): BraleNixBeginnerResumeFeature.ReducerImpl {
    return BraleNixBeginnerResumeFeature.ReducerImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
