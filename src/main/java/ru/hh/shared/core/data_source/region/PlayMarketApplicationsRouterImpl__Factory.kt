/*
 * Toothpick factory that builds PlayMarketApplicationsRouterImpl from the scope it is given. It
 * resolves PackageSource and then Context, in constructor order. Every annotation flag returns
 * false, so the factory declares no scope, singleton or releasable handling. getTargetScope hands
 * back the caller's scope.
 */
package ru.hh.shared.core.data_source.region

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class PlayMarketApplicationsRouterImpl__Factory : Factory<ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouterImpl> {
  /**
   * Each call resolves both dependencies again and returns a new router.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouterImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.data_source.region.PackageSource::class.java) as ru.hh.shared.core.data_source.region.PackageSource
    val param2 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouterImpl(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
