/*
 * Builds a ResumeProfileEditFeature by taking its actor, reducer and news publisher from the given
 * Toothpick scope, in that constructor order. The target scope is the scope passed in, and every
 * annotation check returns false, so each request creates a new feature instance and nothing is
 * cached as a singleton.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import toothpick.Factory
import toothpick.Scope

class ResumeProfileEditFeature__Factory : Factory<ResumeProfileEditFeature> {
 override fun createInstance(scope: Scope): ResumeProfileEditFeature {
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(ResumeProfileEditFeature.ActorImpl::class.java)
  val param2 = scope.getInstance(ResumeProfileEditFeature.ReducerImpl::class.java)
  val param3 = scope.getInstance(ResumeProfileEditFeature.NewsPublisherImpl::class.java)
  return ResumeProfileEditFeature(param1, param2, param3)
 }

 override fun getTargetScope(scope: Scope): Scope {
  return scope
 }

 override fun hasReleasableAnnotation(): Boolean {
  return false
 }

 override fun hasScopeAnnotation(): Boolean {
  return false
 }

 override fun hasSingletonAnnotation(): Boolean {
  return false
 }

 override fun hasProvidesReleasableAnnotation(): Boolean {
  return false
 }

 override fun hasProvidesSingletonAnnotation(): Boolean {
  return false
 }
}
