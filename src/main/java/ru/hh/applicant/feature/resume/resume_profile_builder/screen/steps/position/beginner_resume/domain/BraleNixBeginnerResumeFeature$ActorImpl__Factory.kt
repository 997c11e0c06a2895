/*
 * Builds BraleNixBeginnerResumeFeature's actor for Toothpick, taking the wizard feature from the
 * given scope.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import toothpick.Factory
import toothpick.Scope

internal class `BraleNixBeginnerResumeFeature$ActorImpl__Factory` : Factory<BraleNixBeginnerResumeFeature.ActorImpl> {
  public override fun createInstance(scope: Scope): BraleNixBeginnerResumeFeature.ActorImpl {
    // The target scope is the scope passed in, so the wizard must be resolvable from it or its
    // parents.
    val targetScope = getTargetScope(scope)
    return BraleNixBeginnerResumeFeature.ActorImpl(
      targetScope.getInstance(ResumeProfileWizardFeature::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation check answers false, so no scope keeps an actor made here.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
