package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import toothpick.Factory
import toothpick.Scope

class ResumeProfileWizardFeature__Factory : Factory<ResumeProfileWizardFeature> {
 override fun createInstance(scope: Scope): ResumeProfileWizardFeature {
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(ResumeProfileWizardParams::class.java)
  return ResumeProfileWizardFeature(param1)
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
