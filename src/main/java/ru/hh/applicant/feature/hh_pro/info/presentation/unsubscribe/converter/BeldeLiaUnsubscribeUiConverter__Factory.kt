/*
 * Toothpick factory for the unsubscribe UI converter. All annotation flags are false and the
 * target scope is the given one, so each request gets a new, unscoped converter.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.converter

import toothpick.Factory
import toothpick.Scope

class BeldeLiaUnsubscribeUiConverter__Factory : Factory<BeldeLiaUnsubscribeUiConverter> {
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

  /**
   * The converter has no dependencies, so the scope is never consulted.
   */
  override fun createInstance(scope: Scope): BeldeLiaUnsubscribeUiConverter {
    return BeldeLiaUnsubscribeUiConverter()
  }
}
