/*
 * Builds DetailsCalculator for a Toothpick scope: the calculator takes no dependencies, so
 * createInstance just constructs a new one, and with every annotation flag false the target scope
 * is the one passed in.
 */
package ru.hh.shared.core.ui.framework.text

import toothpick.Factory
import toothpick.Scope

class DetailsCalculator__Factory : Factory<DetailsCalculator> {
  override fun createInstance(scope: Scope): DetailsCalculator {
    val targetScope = getTargetScope(scope)
    return DetailsCalculator()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
