/*
 * Lets Toothpick create NextNavigationHelper through its no-argument constructor, in whichever
 * scope asks for it.
 */
package ru.hh.shared.core.next_navigation_helper

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class NextNavigationHelper__Factory : Factory<ru.hh.shared.core.next_navigation_helper.NextNavigationHelper> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * No singleton or scope annotation is reported. Unless a binding says otherwise, each injection
   * gets its own helper with its own empty command map.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.next_navigation_helper.NextNavigationHelper {
    return ru.hh.shared.core.next_navigation_helper.NextNavigationHelper()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
