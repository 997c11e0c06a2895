/*
 * Toothpick factory that builds a new BottomSheetExitPublisher with its no-argument constructor on
 * each call, uses the asking scope as its target and reports no scope, singleton or releasable
 * annotation.
 */
package ru.hh.shared.core.ui.bottomsheet.domain

import toothpick.Factory
import toothpick.Scope

class BottomSheetExitPublisher__Factory : Factory<BottomSheetExitPublisher> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): BottomSheetExitPublisher = BottomSheetExitPublisher()

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
