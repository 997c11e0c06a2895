/*
 * Builds UrlOverridesSource from the scope's AppFeatureConfig, its only dependency. The built
 * object keeps just that config reference and reads the network config on each call, so separate
 * instances return the same urls; no flag here asks Toothpick to share one.
 */
package ru.hh.android._mediator.auth

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class UrlOverridesSource__Factory : Factory<ru.hh.android._mediator.auth.UrlOverridesSource> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android._mediator.auth.UrlOverridesSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(appconfig.AppFeatureConfig::class.java) as appconfig.AppFeatureConfig
    return ru.hh.android._mediator.auth.UrlOverridesSource(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
