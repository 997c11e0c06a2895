/*
 * Toothpick factory that makes a new ResumeListApi on each call, with nothing resolved from the
 * scope and every annotation check answering false.
 */
package ru.hh.applicant.feature.resume.list.facade

import toothpick.Factory
import toothpick.Scope

class ResumeListApi__Factory : Factory<ResumeListApi> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): ResumeListApi = ResumeListApi()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
