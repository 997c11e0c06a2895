/*
 * Lets Toothpick create GoogleAppLinkSource with the Android Context from the requesting scope.
 * The store links are built from that Context's package name.
 */
package ru.hh.shared.core.platform_services.gms.app_link

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class GoogleAppLinkSource__Factory : Factory<GoogleAppLinkSource> {
  override fun createInstance(scope: Scope): GoogleAppLinkSource {
    val targetScope = getTargetScope(scope)
    // Each call makes a new source, as no singleton or scope annotation is reported. The links it
    // returns depend only on that package name.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return GoogleAppLinkSource(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
