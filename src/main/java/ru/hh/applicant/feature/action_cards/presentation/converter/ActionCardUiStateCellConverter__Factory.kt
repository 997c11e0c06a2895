/*
 * Toothpick factory that builds ActionCardUiStateCellConverter around an ActionCardCellConverter
 * looked up in the requesting scope. Getting a UI-state converter therefore resolves a cell
 * converter first.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ActionCardUiStateCellConverter__Factory : Factory<ActionCardUiStateCellConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ActionCardUiStateCellConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ActionCardCellConverter::class.java)
    return ActionCardUiStateCellConverter(param1)
  }

  /**
   * All annotation flags stay false, which leaves the converter unscoped and not a singleton.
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
