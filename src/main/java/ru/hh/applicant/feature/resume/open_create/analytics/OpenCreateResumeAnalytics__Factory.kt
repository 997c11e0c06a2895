/*
 * Lets Toothpick build OpenCreateResumeAnalytics. Every annotation flag returns false and the
 * target scope is the scope passed in, while createInstance calls the no-argument constructor and
 * reads nothing from the scope.
 */
package ru.hh.applicant.feature.resume.open_create.analytics

import toothpick.Factory
import toothpick.Scope

class OpenCreateResumeAnalytics__Factory : Factory<OpenCreateResumeAnalytics> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): OpenCreateResumeAnalytics = OpenCreateResumeAnalytics()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
