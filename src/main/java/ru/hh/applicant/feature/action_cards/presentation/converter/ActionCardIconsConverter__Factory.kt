/*
 * Toothpick factory for ActionCardIconsConverter. Its only dependency, an AppThemeRepository, is
 * resolved from the scope passed to createInstance and handed to the constructor.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import toothpick.Factory
import toothpick.Scope

class ActionCardIconsConverter__Factory : Factory<ActionCardIconsConverter> {
  /**
   * Uses the given scope unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ActionCardIconsConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppThemeRepository::class.java)
    return ActionCardIconsConverter(param1)
  }

  /**
   * Every flag is false: the converter is unscoped and not kept as a singleton.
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
