/*
 * Toothpick factory that builds PositionSuggestDepsImpl. It fetches the resource source, position
 * change publisher and profession suggest repository from the scope, matching the three-parameter
 * constructor.
 */
package ru.hh.applicant.feature.suggestions.position.presentation

import toothpick.Factory
import toothpick.Scope

class PositionSuggestDepsImpl__Factory : Factory<PositionSuggestDepsImpl> {
  override fun createInstance(scope: Scope): PositionSuggestDepsImpl {
    val targetScope = getTargetScope(scope)
    return PositionSuggestDepsImpl(
        targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java)
        , targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher::class.java)
        , targetScope.getInstance(ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository::class.java)
    )
  }

  /**
   * Returns the passed scope as is, so dependencies resolve from the scope where the request was
   * made.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * No annotation flag is set, so this binding is neither scoped nor a singleton.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
