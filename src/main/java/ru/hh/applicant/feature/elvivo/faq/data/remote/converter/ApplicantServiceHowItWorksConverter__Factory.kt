/*
 * Toothpick factory for the how-it-works converter. It builds a new converter with the no-argument
 * constructor on every call, reads nothing from the scope, and declares no scope, singleton or
 * releasable rule.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceHowItWorksConverter__Factory : Factory<ApplicantServiceHowItWorksConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceHowItWorksConverter = ApplicantServiceHowItWorksConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
