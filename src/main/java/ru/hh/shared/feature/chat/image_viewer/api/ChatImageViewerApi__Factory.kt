/*
 * Tells Toothpick how to build ChatImageViewerApi: a new instance with no dependencies, in the
 * scope that asked for it.
 */
package ru.hh.shared.feature.chat.image_viewer.api

import toothpick.Factory
import toothpick.Scope

public class ChatImageViewerApi__Factory : Factory<ChatImageViewerApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatImageViewerApi {
    return ChatImageViewerApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every flag is false, so Toothpick holds no single instance and releases nothing; each lookup
   * builds a new one.
   */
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
