/*
 * Builds MonthYearUiConverter for a Toothpick scope: createInstance returns a new converter with
 * no dependencies, getTargetScope keeps the given scope, and every annotation flag returns false.
 */
package ru.hh.shared.core.ui.framework.time_duration

import toothpick.Factory
import toothpick.Scope

class MonthYearUiConverter__Factory : Factory<MonthYearUiConverter> {
  override fun createInstance(scope: Scope): MonthYearUiConverter = MonthYearUiConverter()

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
