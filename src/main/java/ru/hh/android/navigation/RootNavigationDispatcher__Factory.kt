/*
 * Builds RootNavigationDispatcher for Toothpick with its no-argument constructor, which gives it
 * fresh navigation and result subjects.
 */
package ru.hh.android.navigation

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RootNavigationDispatcher__Factory : Factory<ru.hh.android.navigation.RootNavigationDispatcher> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * This flag is false, yet RootNavigationModule binds the class as a singleton, and a second
   * instance would have subjects the root screen never observes.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.navigation.RootNavigationDispatcher {
    return ru.hh.android.navigation.RootNavigationDispatcher()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
