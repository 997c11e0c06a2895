/*
 * Toothpick factory for ActionCardsListCellConverter. It resolves an
 * ActionCardUiStateCellConverter from the scope, which in turn needs an ActionCardCellConverter,
 * and wraps it in the new list converter.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import toothpick.Factory
import toothpick.Scope

class ActionCardsListCellConverter__Factory : Factory<ActionCardsListCellConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ActionCardsListCellConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ActionCardUiStateCellConverter::class.java)
    return ActionCardsListCellConverter(param1)
  }

  /**
   * With no flag true, Toothpick treats the converter as unscoped and not a singleton.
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
