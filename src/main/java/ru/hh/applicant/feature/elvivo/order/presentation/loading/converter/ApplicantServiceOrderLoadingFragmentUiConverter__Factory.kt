/*
 * Provides the loading-screen UI converter to Toothpick. createInstance builds a new converter
 * through its no-argument constructor, so no scope bindings are needed. Every annotation check
 * returns false, so each request gets a fresh instance instead of one cached in the scope.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.loading.converter

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class ApplicantServiceOrderLoadingFragmentUiConverter__Factory : Factory<ApplicantServiceOrderLoadingFragmentUiConverter> {
  override fun createInstance(scope: Scope): ApplicantServiceOrderLoadingFragmentUiConverter {
    val target = ApplicantServiceOrderLoadingFragmentUiConverter()
    return target
  }
  /**
   * The scope that was passed in is used as is, and the converter is not tied to a parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
