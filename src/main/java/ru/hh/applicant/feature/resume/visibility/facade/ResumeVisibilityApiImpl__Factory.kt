/*
 * Builds ResumeVisibilityApiImpl for Toothpick with its no-argument constructor in the requesting
 * scope; all annotation flags are false, so each createInstance call returns a new instance of
 * this fieldless class.
 */
package ru.hh.applicant.feature.resume.visibility.facade

import toothpick.Factory
import toothpick.Scope

internal class ResumeVisibilityApiImpl__Factory : Factory<ResumeVisibilityApiImpl> {
  override fun createInstance(scope: Scope): ResumeVisibilityApiImpl = ResumeVisibilityApiImpl()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
