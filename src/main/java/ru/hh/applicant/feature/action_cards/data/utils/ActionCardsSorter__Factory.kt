/*
 * Toothpick factory, visible only inside its module, that constructs ActionCardsSorter from the
 * prefs storage and ActionCardsDeps available in the requesting scope.
 */
package ru.hh.applicant.feature.action_cards.data.utils

import app.applicant2.ActionCardsDeps
import ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage
import toothpick.Factory
import toothpick.Scope

internal class ActionCardsSorter__Factory : Factory<ActionCardsSorter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ActionCardsSorter {
    val targetScope = getTargetScope(scope)
    // Storage comes first and deps second, the order in which they go to the sorter's constructor.
    val param1 = targetScope.getInstance(ActionCardsPrefsStorage::class.java)
    val param2 = targetScope.getInstance(ActionCardsDeps::class.java)
    return ActionCardsSorter(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * With no singleton annotation reported, the sorter is not held as a single shared instance by
   * Toothpick.
   */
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
