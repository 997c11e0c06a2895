package ru.hh.shared.feature.app_web_socket

import toothpick.Factory
import toothpick.Scope

public class AppWebSocketApi__Factory : Factory<AppWebSocketApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AppWebSocketApi {
    return AppWebSocketApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
