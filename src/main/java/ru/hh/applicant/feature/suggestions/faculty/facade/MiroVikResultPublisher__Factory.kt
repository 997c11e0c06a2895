/*
 * Toothpick factory that returns a new MiroVikResultPublisher on every createInstance call, with
 * no lookup in the scope.
 */
package ru.hh.applicant.feature.suggestions.faculty.facade

import toothpick.Factory
import toothpick.Scope

class MiroVikResultPublisher__Factory : Factory<MiroVikResultPublisher> {
  /**
   * All flags are false, so no scope, singleton or releasable annotation is reported.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): MiroVikResultPublisher = MiroVikResultPublisher()
}
