/*
 * Builds RootSplashScreenAnalytics for Toothpick with its no-argument constructor, since both of
 * its events go out through the static AnalyticsContext and the instance carries no state.
 */
package ru.hh.android.feature.root.splash.analytics

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RootSplashScreenAnalytics__Factory : Factory<ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * No flag asks for a singleton and RootFeatureModule binds it plainly, so each injection may
   * build a fresh instance that sends the same events.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics {
    return ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
