/*
 * Lets Toothpick create PushPlatformServiceImpl, resolving its one dependency,
 * PlatformServiceCommonDeps, from the scope the request comes through.
 */
package ru.hh.shared.core.platform_services.common.push

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class PushPlatformServiceImpl__Factory : Factory<ru.hh.shared.core.platform_services.common.push.PushPlatformServiceImpl> {

  /**
   * Returning the given scope means the dependency is resolved from the scope the request came
   * through, following Toothpick's usual lookup through parent scopes.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.platform_services.common.push.PushPlatformServiceImpl {
    val targetScope = getTargetScope(scope)
    // This lookup runs on every call because no caching annotation is reported. Each instance gets
    // whatever that scope provides at that moment.
    val param1 = targetScope.getInstance(platformservice.PlatformServiceCommonDeps::class.java) as platformservice.PlatformServiceCommonDeps
    return ru.hh.shared.core.platform_services.common.push.PushPlatformServiceImpl(param1)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
