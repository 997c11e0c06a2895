/*
 * Lets Toothpick build the any-job screen's UI converter from the AnyJobScreenParams found in the
 * requesting scope. Every annotation flag returns false, so the converter is not kept as a scoped,
 * singleton or releasable instance.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.converter

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import toothpick.Factory
import toothpick.Scope

internal class AnyJobScreenUiConverter__Factory : Factory<AnyJobScreenUiConverter> {
 override fun createInstance(scope: Scope): AnyJobScreenUiConverter {
  // Shadows the parameter with the same scope, since getTargetScope returns its argument.
  val scope = getTargetScope(scope)
  val param1 = scope.getInstance(AnyJobScreenParams::class.java)
  return AnyJobScreenUiConverter(param1)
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
