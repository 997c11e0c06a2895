/*
 * Toothpick factory that builds a new PositionChangePublisher on each createInstance call; the
 * constructor takes no arguments, so nothing is read from the scope.
 */
package ru.hh.applicant.feature.suggestions.position.facade

import toothpick.Factory
import toothpick.Scope

class PositionChangePublisher__Factory : Factory<PositionChangePublisher> {
  override fun createInstance(scope: Scope): PositionChangePublisher {
    val targetScope = getTargetScope(scope)
    return PositionChangePublisher(
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false, so no scope, singleton or releasable annotation is reported.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
