/*
 * Lets Toothpick build ResumeToUploadConverter through its no-argument constructor, a new one on
 * each createInstance call. The scope passed in is only returned as the target scope.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder.data

import toothpick.Factory
import toothpick.Scope

internal class ResumeToUploadConverter__Factory : Factory<ResumeToUploadConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeToUploadConverter = ResumeToUploadConverter()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
