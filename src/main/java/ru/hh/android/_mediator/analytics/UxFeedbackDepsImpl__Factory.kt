/*
 * Toothpick factory for UxFeedbackDepsImpl, which needs nothing from the scope: createInstance
 * ignores it and calls the no-argument constructor, and every annotation flag is false.
 */
package ru.hh.android._mediator.analytics

import toothpick.Factory
import toothpick.Scope

class UxFeedbackDepsImpl__Factory : Factory<UxFeedbackDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): UxFeedbackDepsImpl {
    return UxFeedbackDepsImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
