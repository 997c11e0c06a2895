/*
 * Tells Toothpick how to build ChatListApi: a new instance with no dependencies, in the scope that
 * asked for it.
 */
package ru.hh.shared.feature.chat.list

import toothpick.Factory
import toothpick.Scope

public class ChatListApi__Factory : Factory<ChatListApi> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ChatListApi {
    return ChatListApi()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With all flags false, Toothpick holds no instance in any scope, so each lookup gets a fresh
   * ChatListApi.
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
