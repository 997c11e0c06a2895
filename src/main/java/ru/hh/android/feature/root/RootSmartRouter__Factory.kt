/*
 * Builds RootSmartRouter for Toothpick, handing it the RootNavigationDispatcher resolved from the
 * scope, so it shares the one bus that RootNavigationModule binds as a singleton.
 */
package ru.hh.android.feature.root

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RootSmartRouter__Factory : Factory<ru.hh.android.feature.root.RootSmartRouter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Every flag is false, so the one router per app comes from RootFeatureModule's singleton
   * binding, not from this factory.
   */
  override fun createInstance(scope: Scope): ru.hh.android.feature.root.RootSmartRouter {
    return ru.hh.android.feature.root.RootSmartRouter(
      scope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
