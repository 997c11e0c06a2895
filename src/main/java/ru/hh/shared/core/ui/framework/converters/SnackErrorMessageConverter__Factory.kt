/*
 * Toothpick factory that makes a new SnackErrorMessageConverter on each createInstance call. The
 * converter takes nothing from the scope, and every has...Annotation check answers false.
 */
package ru.hh.shared.core.ui.framework.converters

import toothpick.Factory
import toothpick.Scope

class SnackErrorMessageConverter__Factory : Factory<SnackErrorMessageConverter> {
  override fun createInstance(scope: Scope): SnackErrorMessageConverter = SnackErrorMessageConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
