/*
 * Builds SplashScreenTimeProvider for Toothpick from the scope's SchedulersProvider, whose
 * computation scheduler runs the splash timer.
 */
package ru.hh.android.feature.root

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class SplashScreenTimeProvider__Factory : Factory<ru.hh.android.feature.root.SplashScreenTimeProvider> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * With this flag false and RootFeatureModule binding it without singleton(), each injection may
   * get its own provider, which holds nothing beyond the schedulers.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.feature.root.SplashScreenTimeProvider {
    return ru.hh.android.feature.root.SplashScreenTimeProvider(
      scope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
