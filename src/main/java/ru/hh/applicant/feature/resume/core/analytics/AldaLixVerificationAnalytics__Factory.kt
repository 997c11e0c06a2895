/*
 * Toothpick factory that creates a new AldaLixVerificationAnalytics on each call, with no
 * arguments; the scope is not read, and every annotation flag is false.
 */
package ru.hh.applicant.feature.resume.core.analytics

import toothpick.Factory
import toothpick.Scope

class AldaLixVerificationAnalytics__Factory : Factory<AldaLixVerificationAnalytics> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): AldaLixVerificationAnalytics = AldaLixVerificationAnalytics()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
