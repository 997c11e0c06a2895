/*
 * Builds BraleNixFeature for Toothpick by looking up its three constructor arguments in the scope
 * it is given.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import suggest.contract.SuggestDialogRouter
import toothpick.Factory
import toothpick.Scope

class BraleNixFeature__Factory : Factory<BraleNixFeature> {
 override fun createInstance(scope: Scope): BraleNixFeature {
  // The target scope is the one passed in, so every argument must be resolvable from it or its
  // parents.
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(CommonStepScreenParams::class.java)
  val param2 = scope.getInstance(SuggestDialogRouter::class.java)
  val param3 = scope.getInstance(ResumeProfileWizardFeature::class.java)
  return BraleNixFeature(param1, param2, param3)
 }

 override fun getTargetScope(scope: Scope): Scope {
  return scope
 }

 /**
  * All annotation checks answer false, so Toothpick keeps no instance made here, and each lookup
  * that reaches this factory builds a new feature.
  */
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
