/*
 * Creates BraleNixBeginnerResumeFeature for the Toothpick dependency-injection library.
 * createInstance looks up ActorImpl, ReducerImpl, NewsPublisherImpl and BootstrapperImpl in the
 * scope and passes them to the constructor in that order. Every annotation flag returns false, so
 * Toothpick treats the binding as unscoped and does not keep the feature as a singleton or
 * releasable instance.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature.ActorImpl
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature.BootstrapperImpl
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature.NewsPublisherImpl
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature.ReducerImpl
import toothpick.Factory
import toothpick.Scope

public class BraleNixBeginnerResumeFeature__Factory : Factory<BraleNixBeginnerResumeFeature> {
  public override fun createInstance(scope: Scope): BraleNixBeginnerResumeFeature {
    // Dependencies come from the scope returned here, which is the requesting scope itself.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ActorImpl::class.java) as ActorImpl
    val param2 = targetScope.getInstance(ReducerImpl::class.java) as ReducerImpl
    val param3 = targetScope.getInstance(NewsPublisherImpl::class.java) as NewsPublisherImpl
    val param4 = targetScope.getInstance(BootstrapperImpl::class.java) as BootstrapperImpl
    // The arguments are passed by position, so they must follow the constructor's order: actor,
    // reducer, news publisher, bootstrapper.
    return BraleNixBeginnerResumeFeature(
      param1,
      param2,
      param3,
      param4
    )
  }

  /**
   * The five flags stay false together. Making any of them true would change how Toothpick caches
   * or releases the feature.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returning the given scope binds the feature to the caller's scope and not to an annotated
   * parent scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
