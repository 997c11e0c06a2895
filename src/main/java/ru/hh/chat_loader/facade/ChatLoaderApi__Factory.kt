/*
 * Creates ChatLoaderApi for Toothpick through its no-argument constructor, so the passed scope is
 * never read. getTargetScope returns that same scope, and every annotation check is false, so the
 * API is unscoped and not a singleton.
 */
package ru.hh.chat_loader.facade

import toothpick.Factory
import toothpick.Scope

public class ChatLoaderApi__Factory : Factory<ChatLoaderApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatLoaderApi {
    return ChatLoaderApi()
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
