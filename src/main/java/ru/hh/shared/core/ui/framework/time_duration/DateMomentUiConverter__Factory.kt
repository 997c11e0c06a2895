/*
 * Builds DateMomentUiConverter for a Toothpick scope: getTargetScope returns the scope passed in,
 * createInstance hands its ResourceSource to a new converter, and every annotation flag returns
 * false.
 */
package ru.hh.shared.core.ui.framework.time_duration

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class DateMomentUiConverter__Factory : Factory<DateMomentUiConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): DateMomentUiConverter {
    val targetScope = getTargetScope(scope)
    // This is the converter's only dependency, so it must be bound in this scope or one of its
    // parents.
    val param1 = targetScope.getInstance(ResourceSource::class.java)
    return DateMomentUiConverter(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
