/*
 * Builds PushTokenSourcesProviderImpl for Toothpick: createInstance resolves the four constructor
 * dependencies from the target scope and passes them in, and the flag methods tell Toothpick how
 * the instance is scoped.
 */
package ru.hh.shared.core.platform_services.integration.push

import toothpick.Factory
import toothpick.Scope

class PushTokenSourcesProviderImpl__Factory : Factory<ru.hh.shared.core.platform_services.integration.push.PushTokenSourcesProviderImpl> {
  override fun createInstance(scope: Scope): ru.hh.shared.core.platform_services.integration.push.PushTokenSourcesProviderImpl {
    val targetScope = getTargetScope(scope)
    // The params are fetched in constructor order: Firebase, RuStore, fallback, then
    // PlatformServices. Passing them in a different order would not match the constructor's
    // parameter types.
    val param1 = targetScope.getInstance(ru.hh.shared.core.platform_services.gms.push.FirebasePushTokenSource::class.java) as ru.hh.shared.core.platform_services.gms.push.FirebasePushTokenSource
    val param2 = targetScope.getInstance(ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource::class.java) as ru.hh.shared.core.platform_services.rustore.push.RuStorePushTokenSource
    val param3 = targetScope.getInstance(ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource::class.java) as ru.hh.shared.core.platform_services.fallback.push.FallbackPushTokenSource
    val param4 = targetScope.getInstance(ru.hh.shared.core.platform_services.common.PlatformServices::class.java) as ru.hh.shared.core.platform_services.common.PlatformServices
    return ru.hh.shared.core.platform_services.integration.push.PushTokenSourcesProviderImpl(param1, param2, param3, param4)
  }

  /**
   * Returns the requesting scope unchanged, so dependencies resolve from whichever scope asks for
   * the provider rather than from a named scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * With every flag false, the class is not marked as singleton, scoped or releasable, so this
   * factory declares no instance for Toothpick to keep and reuse.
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
}
