/*
 * Builds the news publisher of ResumeProfileEditFeature for Toothpick; it has no constructor
 * arguments, so the scope it is handed is not read.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import toothpick.Factory
import toothpick.Scope

internal class `ResumeProfileEditFeature$NewsPublisherImpl__Factory` : Factory<ResumeProfileEditFeature.NewsPublisherImpl> {
  /**
   * The publisher keeps no fields, so every instance maps effects to news alike.
   */
  public override fun createInstance(scope: Scope): ResumeProfileEditFeature.NewsPublisherImpl {
    return ResumeProfileEditFeature.NewsPublisherImpl()
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
