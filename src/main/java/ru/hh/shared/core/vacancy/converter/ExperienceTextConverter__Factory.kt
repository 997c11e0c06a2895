/*
 * Lets Toothpick create ExperienceTextConverter in the scope it is asked in. Every annotation
 * check answers false, so this factory sets no scope, singleton or release rule for the converter.
 */
package ru.hh.shared.core.vacancy.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ExperienceTextConverter__Factory : Factory<ExperienceTextConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ExperienceTextConverter {
    val targetScope = getTargetScope(scope)
    // The ResourceSource passed to the constructor is resolved from the same scope.
    val param1 = targetScope.getInstance(ResourceSource::class.java)
    return ExperienceTextConverter(param1)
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
