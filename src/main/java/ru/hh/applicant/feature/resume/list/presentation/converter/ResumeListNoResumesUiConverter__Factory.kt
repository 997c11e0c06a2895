/*
 * Toothpick factory for ResumeListNoResumesUiConverter: the converter takes no dependencies, so
 * createInstance just calls its constructor; getTargetScope hands back the given scope and every
 * annotation query answers false.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ResumeListNoResumesUiConverter__Factory : Factory<ResumeListNoResumesUiConverter> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeListNoResumesUiConverter = ResumeListNoResumesUiConverter()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
