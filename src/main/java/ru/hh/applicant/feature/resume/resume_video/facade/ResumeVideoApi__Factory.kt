/*
 * Builds ResumeVideoApi for Toothpick with its no-argument constructor, in the scope it is given.
 * Every annotation flag reports false.
 */
package ru.hh.applicant.feature.resume.resume_video.facade

import toothpick.Factory
import toothpick.Scope

class ResumeVideoApi__Factory : Factory<ResumeVideoApi> {
  override fun createInstance(scope: Scope): ResumeVideoApi = ResumeVideoApi()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
