/*
 * Toothpick factory that builds a new AlertResultPublisher with its no-argument constructor on
 * each call, in the asking scope, and reports no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.ui.bottomsheet.domain

import toothpick.Factory
import toothpick.Scope

class AlertResultPublisher__Factory : Factory<AlertResultPublisher> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): AlertResultPublisher = AlertResultPublisher()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
