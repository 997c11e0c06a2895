/*
 * Lets Toothpick create FallbackPushTokenSource through its empty constructor. It reports no
 * scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.platform_services.fallback.push

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class FallbackPushTokenSource__Factory : Factory<ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Builds a new source per call. Every instance's getPushToken fails with PushTokenException, so
   * having several changes nothing.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource {
    return ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
