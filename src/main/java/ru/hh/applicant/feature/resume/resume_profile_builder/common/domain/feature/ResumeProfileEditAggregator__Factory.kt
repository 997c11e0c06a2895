/*
 * Builds a ResumeProfileEditAggregator by taking the wizard feature and the edit feature from the
 * given Toothpick scope and passing them to its constructor. The target scope is the scope passed
 * in, and every annotation check returns false, so each request creates a new instance, with no
 * scope binding and no singleton caching.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import toothpick.Factory
import toothpick.Scope

class ResumeProfileEditAggregator__Factory : Factory<ResumeProfileEditAggregator> {
 override fun createInstance(scope: Scope): ResumeProfileEditAggregator {
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(ResumeProfileWizardFeature::class.java)
  val param2 = scope.getInstance(ResumeProfileEditFeature::class.java)
  return ResumeProfileEditAggregator(param1, param2)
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
