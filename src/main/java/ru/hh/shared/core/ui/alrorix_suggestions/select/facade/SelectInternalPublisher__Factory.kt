/*
 * Toothpick factory that builds a new SelectInternalPublisher with its no-argument constructor on
 * each call, uses the asking scope as its target and reports no scope, singleton or releasable
 * annotation.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import toothpick.Factory
import toothpick.Scope

class SelectInternalPublisher__Factory : Factory<SelectInternalPublisher> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): SelectInternalPublisher = SelectInternalPublisher()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
