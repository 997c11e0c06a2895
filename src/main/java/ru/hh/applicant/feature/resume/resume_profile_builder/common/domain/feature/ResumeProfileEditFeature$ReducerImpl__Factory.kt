/*
 * Builds the reducer of ResumeProfileEditFeature for Toothpick without reading the scope, since
 * the reducer takes no constructor arguments.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import toothpick.Factory
import toothpick.Scope

internal class `ResumeProfileEditFeature$ReducerImpl__Factory` : Factory<ResumeProfileEditFeature.ReducerImpl> {
  /**
   * The reducer holds no fields; all the state it works on comes in with each call.
   */
  public override fun createInstance(scope: Scope): ResumeProfileEditFeature.ReducerImpl {
    return ResumeProfileEditFeature.ReducerImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
