/*
 * Builds the any-job screen's analytics for the Toothpick dependency injector and hands it the
 * screen parameters from the given scope. Each call makes a new instance, since no scope,
 * singleton or releasable marking is declared.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.analytics

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import toothpick.Factory
import toothpick.Scope

internal class AnyJobScreenAnalytics__Factory : Factory<AnyJobScreenAnalytics> {
 override fun createInstance(scope: Scope): AnyJobScreenAnalytics {
  // The local name shadows the parameter, but both name one scope.
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(AnyJobScreenParams::class.java)
  return AnyJobScreenAnalytics(param1)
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
