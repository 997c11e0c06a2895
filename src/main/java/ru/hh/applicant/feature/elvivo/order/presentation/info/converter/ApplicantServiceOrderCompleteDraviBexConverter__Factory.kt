/*
 * A Toothpick factory that builds the complete resume converter with its no-argument constructor,
 * in whatever scope asks for it.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.converter

import toothpick.Factory
import toothpick.Scope

class ApplicantServiceOrderCompleteDraviBexConverter__Factory : Factory<ApplicantServiceOrderCompleteDraviBexConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceOrderCompleteDraviBexConverter {
    return ApplicantServiceOrderCompleteDraviBexConverter()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag is false, so the instance is neither scoped nor a singleton, and each
   * request gets a new one.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
