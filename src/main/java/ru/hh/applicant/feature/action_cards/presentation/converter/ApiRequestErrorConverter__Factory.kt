/*
 * Toothpick factory that gives ApiRequestErrorConverter its single constructor argument: the
 * ResourceSource found in the requesting scope or in one of its parents.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ApiRequestErrorConverter__Factory : Factory<ApiRequestErrorConverter> {
  /**
   * Returns the given scope, so the converter is created where the request was made.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ApiRequestErrorConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ResourceSource::class.java)
    return ApiRequestErrorConverter(param1)
  }

  /**
   * Every flag is false: no singleton and no scope binding.
   */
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
