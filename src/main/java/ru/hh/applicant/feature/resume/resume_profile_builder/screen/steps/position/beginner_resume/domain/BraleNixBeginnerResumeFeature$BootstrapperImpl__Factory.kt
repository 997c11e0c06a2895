/*
 * Builds BraleNixBeginnerResumeFeature's bootstrapper for Toothpick, handing it the suggestion
 * dialog router from the given scope.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain

import suggest.contract.SuggestDialogRouter
import toothpick.Factory
import toothpick.Scope

internal class `BraleNixBeginnerResumeFeature$BootstrapperImpl__Factory` : Factory<BraleNixBeginnerResumeFeature.BootstrapperImpl> {
  public override fun createInstance(scope: Scope): BraleNixBeginnerResumeFeature.BootstrapperImpl {
    // The passed scope is the target, so the router must be resolvable from it or its parents.
    val targetScope = getTargetScope(scope)
    return BraleNixBeginnerResumeFeature.BootstrapperImpl(
      targetScope.getInstance(SuggestDialogRouter::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With all annotation checks false, each lookup through this factory builds a new bootstrapper.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
