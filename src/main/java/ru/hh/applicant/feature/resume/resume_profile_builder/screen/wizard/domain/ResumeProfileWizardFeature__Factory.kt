/*
 * Builds the wizard feature for Toothpick in the scope it is given. It resolves the wizard params
 * at once and passes the builder params, network API, deps and schedulers as Lazy handles, so
 * those are resolved only on their first get() call. Every annotation flag reports false.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ResumeProfileWizardFeature__Factory : Factory<ResumeProfileWizardFeature> {
 override fun createInstance(scope: Scope): ResumeProfileWizardFeature {
  // Shadows the parameter with the target scope, which here is the same scope.
  val scope = getTargetScope(scope)
  // Resolved eagerly because the feature's initial state is built from it, so a missing binding
  // fails creation right here.
  val param1 = scope.getInstance(ResumeProfileWizardParams::class.java)
  // The rest is asked for only when the wizard publishes the resume.
  return ResumeProfileWizardFeature(
   param1,
   scope.getLazy(ResumeProfileBuilderParams::class.java),
   scope.getLazy(ResumeNetworkApi::class.java),
   scope.getLazy(ResumeProfileBuilderDeps::class.java),
   scope.getLazy(SchedulersProvider::class.java),
  )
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
