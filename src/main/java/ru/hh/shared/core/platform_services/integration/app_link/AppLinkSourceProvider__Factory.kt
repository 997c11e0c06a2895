/*
 * Hands the app link provider its only dependency, the Google app link source, resolved from the
 * scope being injected.
 */
package ru.hh.shared.core.platform_services.integration.app_link

import ru.hh.shared.core.platform_services.gms.app_link.GoogleAppLinkSource
import toothpick.Factory
import toothpick.Scope

class AppLinkSourceProvider__Factory : Factory<AppLinkSourceProvider> {
  override fun createInstance(scope: Scope): AppLinkSourceProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GoogleAppLinkSource::class.java) as GoogleAppLinkSource
    return AppLinkSourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * No scope, singleton or releasable flag is set, so each call gives a new provider, and the
   * source is looked up again.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
