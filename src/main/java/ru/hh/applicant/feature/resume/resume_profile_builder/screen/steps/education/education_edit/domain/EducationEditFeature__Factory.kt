/*
 * Creates EducationEditFeature for the Toothpick injector. It resolves the actor, reducer, news
 * publisher, bootstrapper and screen params from the given scope, then passes them to the
 * constructor in that order.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.presentation.model.EducationEditParams
import toothpick.Factory
import toothpick.Scope

public class EducationEditFeature__Factory() : Factory<EducationEditFeature> {
  public override fun createInstance(scope: Scope): EducationEditFeature {
    val targetScope = getTargetScope(scope)
    // Each of the five lookups uses the same target scope, so every part must be bound there or
    // reachable from it.
    val actor = targetScope.getInstance(EducationEditFeature.ActorImpl::class.java)
    val reducer = targetScope.getInstance(EducationEditFeature.ReducerImpl::class.java)
    val newsPublisher = targetScope.getInstance(EducationEditFeature.NewsPublisherImpl::class.java)
    val bootstrapper = targetScope.getInstance(EducationEditBootstrapper::class.java)
    // EducationEditParams carries the screen's input, so it must be bound in the scope before the
    // feature is requested.
    val params = targetScope.getInstance(EducationEditParams::class.java)
    return EducationEditFeature(actor, reducer, newsPublisher, bootstrapper, params)
  }

  /**
   * The scope comes back unchanged, so instances resolve in the caller's scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Every annotation flag is false, so the injector has no scope or singleton marking for the
   * feature.
   */
  public override fun hasScopeAnnotation(): Boolean = false
}
