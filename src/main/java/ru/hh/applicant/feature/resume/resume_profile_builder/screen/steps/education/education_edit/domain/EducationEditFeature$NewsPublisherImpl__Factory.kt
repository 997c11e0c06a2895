/*
 * Lets the dependency-injection container create the education edit feature's news publisher. It
 * reads nothing from the scope and returns a new publisher on every call. Every flag is false, so
 * no scope, singleton or releasable annotation applies.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain

import toothpick.Factory
import toothpick.Scope

internal class `EducationEditFeature$NewsPublisherImpl__Factory` : Factory<EducationEditFeature.NewsPublisherImpl> {
  public override fun createInstance(scope: Scope): EducationEditFeature.NewsPublisherImpl {
    return EducationEditFeature.NewsPublisherImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
