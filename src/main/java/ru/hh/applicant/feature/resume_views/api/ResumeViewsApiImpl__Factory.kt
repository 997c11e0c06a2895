/*
 * Builds ResumeViewsApiImpl for Toothpick with its no-argument constructor in the requesting
 * scope; all annotation flags are false, so each createInstance call returns a new instance.
 */
package ru.hh.applicant.feature.resume_views.api

import toothpick.Factory
import toothpick.Scope

internal class ResumeViewsApiImpl__Factory : Factory<ResumeViewsApiImpl> {
  override fun createInstance(scope: Scope): ResumeViewsApiImpl = ResumeViewsApiImpl()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
