/*
 * Toothpick factory that builds AppWebSocketApiProvider in the asking scope from its
 * NetworkApiBuilder.
 */
package ru.hh.shared.feature.app_web_socket.di.provider

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
internal class `AppWebSocketApiProvider__Factory` : Factory<AppWebSocketApiProvider> {
  /**
   * No annotations: the scope keeps no provider instance, and the provided API's singleton status
   * comes from the binding.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * The builder must come from this scope or a parent; the facade's module binds only the address
   * API.
   */
  override public fun createInstance(scope: Scope): AppWebSocketApiProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java)
    return AppWebSocketApiProvider(param1)
  }

  override public fun getTargetScope(scope: Scope): Scope = scope
}
