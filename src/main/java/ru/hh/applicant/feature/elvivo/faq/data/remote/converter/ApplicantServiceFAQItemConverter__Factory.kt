/*
 * Toothpick factory for the FAQ item converter, which has no dependencies, so createInstance just
 * calls its constructor each time. No scope, singleton or releasable flag is set.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceFAQItemConverter__Factory : Factory<ApplicantServiceFAQItemConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceFAQItemConverter = ApplicantServiceFAQItemConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
