/*
 * Toothpick factory that builds AppWebSocketFeatureApi in the asking scope from its
 * AppWebSocketApi.
 */
package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi
import toothpick.Factory
import toothpick.Scope

class AppWebSocketFeatureApi__Factory : Factory<AppWebSocketFeatureApi> {
  /**
   * In the facade's scope, AppWebSocketApi comes from the module's binding, as a provided
   * singleton built by AppWebSocketApiProvider.
   */
  override fun createInstance(scope: Scope): AppWebSocketFeatureApi =
    AppWebSocketFeatureApi(getTargetScope(scope).getInstance(AppWebSocketApi::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
